/*
 * Fragment that shows AMap turn-by-turn data for the Theme1 skin, or an empty panel when no
 * navigation is running. initViews binds the layout, draws once with no data, then redraws from
 * AMapCarController's beanDataView whenever the map source package is installed. updateMap
 * switches between the empty and navigation groups, fills the route texts, progress and speed
 * limit, and then applies the orientation-specific theme images, offsets and font. Click handlers
 * on several views open the current map or toggle a stored show state.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.theme1

import android.graphics.drawable.Drawable
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme1MapNormalBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.floatlyric.FloatLyricOffsetTask
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.ex.getTurnInfo
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.utils.formatDistance
import com.drarotia.launcher.service.utils.formatDuration
import org.greenrobot.eventbus.EventBus

class Theme1AMapNormalPluginFragment: BaseFragment() {

    companion object {
        const val initialIndex = 0
    }

    override fun getLayoutId() = R.layout.layout_fragment_plugin_theme1_map_normal
    /**
     * Assigned in initViews; updateMap reads it without a check, so it must not run before
     * initViews.
     */
    lateinit var binding: LayoutFragmentPluginTheme1MapNormalBinding

    override fun onPause() {
        super.onPause()
        // Only in full-screen mode, lock-screen disabling is released when the fragment leaves the
        // foreground; onResume sends the matching true.
        if (UISwitch.fullScreen) EventBus.getDefault().post(EventDisableLockScreen(false))
    }
    override fun onResume() {
        super.onResume()
        if (UISwitch.fullScreen) EventBus.getDefault().post(EventDisableLockScreen(true))
    }

    override fun initViews() {
        binding = LayoutFragmentPluginTheme1MapNormalBinding.bind(rootView)
        // Drawing with null right away applies the theme and the empty or idle state before any
        // live data arrives.
        updateMap(null)
        MapManager.getInstance().source.observe(viewLifecycleOwner) {
            // Only the uninstalled case is handled here; an installed source changes nothing until
            // beanDataView emits.
            if (!it.isPackageInstalled()) {
                show(binding.emptyGroup)
                hide(binding.centerGroup)
            }
        }
        AMapCarController.getInstance().beanDataView.observe(viewLifecycleOwner) {
            // Updates are dropped while the current source package is not installed, so the empty
            // group set by the source observer stays visible.
            if (MapManager.getInstance().getSource().isPackageInstalled()) {
                updateMap(it)
            }
        }

        binding.rootLayout.setOnClickListener {
            // Clicks for which isThrottled(500L) returns true are ignored; every handler below
            // uses the same guard.
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }

        binding.close.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            SPUtils.getInstance().apply {
                // Flips the stored flag, defaulting to false, so the first press ever stores true;
                // the event tells listeners to re-read it.
                val state  = getBoolean("key_last_map_show_state", false)
                put("key_last_map_show_state", !state)
                EventBus.getDefault().post(EventUpdateMapShowState())
            }
        }

        binding.icon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
        binding.remainTotal.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
        binding.emptyIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
        }
    }

    fun updateMap(bean: AMapBean?) {
        // Returns silently when the fragment has no context, so nothing, including the theme, is
        // updated then.
        val context = context ?: return
        // A null bean becomes a default AMapBean, so the same path still decides empty versus
        // navigating and applies the theme.
        val amapBean = bean ?: AMapBean()
        if (amapBean.navigating) {
            hide(binding.emptyGroup)
            show(binding.centerGroup)
            /// 全程信息
            kotlin.run {
                var remainStr = getString(R.string.map_remain_dis, context.formatDistance(amapBean.routeRemainDis))
                // Duration is added only for a positive remaining time, separated by two spaces;
                // otherwise the text holds just the distance line.
                if (amapBean.routeRemainTime > 0) {
                    if (remainStr.isNotEmpty()) { remainStr += "  " }
                    remainStr += formatDuration(context, amapBean.routeRemainTime, true)
                }
                binding.remainTotal.text = remainStr
            }
            /// 转向信息
            kotlin.run {
                // The middle value of the turn info is ignored; a non-positive icon id or empty
                // text leaves the previous icon or road name on screen.
                val (iconResId, _, text) = amapBean.getTurnInfo(context)
                if (iconResId > 0) {
                    binding.icon.setImageResource(iconResId)
                }
                if (text.isNotEmpty()) {
                    binding.roadCur.text = text
                }

                binding.remainCur.text = context.formatDistance(amapBean.segRemainDis)

            }

            /// 进度
            kotlin.run {
                // Progress receives remaining and total route distance as given.
                binding.process.setProgress(amapBean.routeRemainDis, amapBean.routeAllDis)
            }

            /// 限速
            kotlin.run {
                // Limits of 20 or less hide the badge; for example 20 hides it, while 60 shows the
                // text "60".
                if (amapBean.limitSpeed > 20) {
                    binding.limit.text = amapBean.limitSpeed.toString()
                    show(binding.limit)
                }else {
                    hide(binding.limit)
                }
            }
        }else {
            show(binding.emptyGroup)
            hide(binding.centerGroup)
        }

        /// update theme
        kotlin.run {
            // This return leaves updateMap entirely, so no theme is applied unless the skin is a
            // Theme1Bean.
            val theme = SkinService.getInstance().themeBean as? Theme1Bean ?: return
            // runCatching swallows any failure, so theming stops at the failing step and keeps
            // whatever was applied before it.
            runCatching {
                // Landscape and portrait each read their own pluginMap; a missing bean makes every
                // image path null.
                val mapBean = if (ScreenUtils.isLandscape()) theme.landBean?.pluginMap else theme.portBean?.pluginMap
                val bg = mapBean?.bg
                val fg = mapBean?.fg
                val leftUp = mapBean?.left_up
                val leftDown = mapBean?.left_down
                val leftMiddle = mapBean?.left_middle
                val rightUp = mapBean?.right_up
                val rightDown = mapBean?.right_down
                val rightMiddle = mapBean?.right_middle
                val middleUp = mapBean?.middle_up
                val middleDown = mapBean?.middle_down
                // Missing offsets fall back to 0 before being handed to the offset task.
                val leftMiddleOffset = mapBean?.left_middle_offset ?: 0
                val rightMiddleOffset = mapBean?.right_middle_offset ?: 0
                val middleUpOffset = mapBean?.middle_up_offset ?: 0
                val middleDownOffset = mapBean?.middle_down_offset ?: 0
                // Each image loads only when its path is an existing file; otherwise the view
                // keeps what it already shows.
                if (FileUtils.isFile(leftUp)) binding.leftUp.load(leftUp)
                if (FileUtils.isFile(leftDown)) binding.leftDown.load(leftDown)
                if (FileUtils.isFile(leftMiddle)) binding.leftMiddle.load(leftMiddle)
                if (FileUtils.isFile(rightUp)) binding.rightUp.load(rightUp)
                if (FileUtils.isFile(rightDown)) binding.rightDown.load(rightDown)
                if (FileUtils.isFile(rightMiddle)) binding.rightMiddle.load(rightMiddle)
                if (FileUtils.isFile(middleUp)) binding.middleUp.load(middleUp)
                if (FileUtils.isFile(middleDown)) binding.middleDown.load(middleDown)
                // Posted to the root view so the offset task runs on a later pass of the UI thread
                // rather than inline here.
                binding.root.post(FloatLyricOffsetTask(this, leftMiddleOffset, rightMiddleOffset, middleUpOffset, middleDownOffset, 3))
                if (FileUtils.isFile(bg)) {
                    // Loaded through the application instance, and the result is set as a
                    // background drawable of rootLayout instead of an image source.
                    Glide.with(App.getInstance()).load(bg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.rootLayout.setBackgroundDrawable(resource)
                            }
                        })
                }
                if (FileUtils.isFile(fg)) {
                    Glide.with(App.getInstance()).load(fg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
                }

                // The font is chosen by orientation like the images; a null value is assigned as
                // is to every text view listed.
                val fontTypeface = if (ScreenUtils.isLandscape()) theme.landBean?.fontTypeface else theme.portBean?.fontTypeface
                binding.emptyTitle.typeface = fontTypeface
                binding.emptyTip.typeface = fontTypeface
                binding.emptyOpenMap.typeface = fontTypeface
                binding.remainCur.typeface = fontTypeface
                binding.remainTotal.typeface = fontTypeface
                binding.roadCur.typeface = fontTypeface
                /// 两个按钮图标
                kotlin.run {
                    // The two navigation icons follow the same rule: replaced only when the
                    // configured path is an existing file.
                    val leftUpIcon = mapBean?.navigation1
                    if (FileUtils.isFile(leftUpIcon)) binding.emptyIcon.load(leftUpIcon)
                    val leftDownIcon = mapBean?.navigation2
                    if (FileUtils.isFile(leftDownIcon)) binding.ivNavigation2.load(leftDownIcon)
                }
            }
        }
    }
}
