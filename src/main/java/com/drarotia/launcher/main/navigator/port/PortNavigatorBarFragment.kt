/*
 * Builds the row of icon buttons inside pinApp in the portrait navigator bar and links each click
 * to a preference toggle, an event post or a launch call. initViews adds the buttons in a fixed
 * order: light, map, music, the optional air-conditioning button, then news. Only the map button
 * is kept in a field, because its icon changes later. refreshMapIcon reads the float map mode
 * again when the controller's mode LiveData emits or when an EventRefreshPipMapUi arrives on
 * EventBus. The music and news buttons share one stored plugin key, so pressing one changes what
 * the other reads next.
 */
package com.drarotia.launcher.main.navigator.port

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.viewDpToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPortNavigatorBarBinding
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PortNavigatorBarFragment : BaseFragment() {

    /**
     * Nullable and assigned only in initViews, so refreshMapIcon does nothing until initViews has
     * run.
     */
    private var mapButton: ImageView? = null

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_port_navigator_bar

    override fun initViews() {
        val binding = LayoutFragmentPortNavigatorBarBinding.bind(rootView)

        // 根据 air 模块是否存在，动态调整 pin_app 上按键的左边距
        val isAirModulePresent = PluginService.isAirPackageConfigured

        // 在 pin_app 中添加自定义图标按键
        val lightButton = ImageView(context).apply {
            // Converts 10dp against this view to give equal padding on all four sides inside the
            // 58dp square.
            val padding = 10.viewDpToPx(this)
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.icon_home_dormancy)
            setImageTint(R.color.SF_Color02)

            setOnClickListener {
                // Every button returns early when isThrottled(500L) reports true, so quick repeat
                // taps do nothing.
                if (isThrottled(500L)) return@setOnClickListener
                post("key_ai_open_lock_screen".toTaggedEvent())
            }
        }

        val lightButtonSize = requireContext().dpToPx(58)
        val lightParams = LinearLayout.LayoutParams(
            lightButtonSize,
            lightButtonSize
        )
        // The light button comes first in the row, so its start margin is smaller than the later
        // buttons' margins: 6dp or 8dp here, against 20dp or 31dp from createButtonParams.
        if (isAirModulePresent){
            lightParams.marginStart = requireContext().dpToPx(6)
        } else {
            lightParams.marginStart = requireContext().dpToPx(8)
        }


        binding.pinApp.addView(lightButton, lightParams)


        mapButton = ImageView(context).apply {
            val padding = 10.viewDpToPx(this)
            setPadding(padding, padding, padding, padding)
            // 根据 amapCount 设置图标
            val amapCount = ServiceShortcuts.floatMapMode(FloatAmapController)
            // Mode 2 selects the pip icon and any other value selects the map icon. refreshMapIcon
            // makes the same choice later.
            if (amapCount == 2) {
                setImageResource(R.drawable.icon_port_pip)
            } else {
                setImageResource(R.drawable.icon_port_map)
            }

            setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                // 根据 amapCount 决定点击行为
                when (ServiceShortcuts.floatMapMode(FloatAmapController)) {
                    1 -> {
                        // 交由 AMapCarController 处理
                        ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
                    }
                    2 -> {
                        // 切换浮动地图 PiP 显示
                        EventBus.getDefault().post(EventToggleFloatMapShow())
                    }
                    else -> {
                        // 切换地图显示状态
                        val lastMapShowState = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                        // The stored boolean is flipped before the post, so
                        // EventUpdateMapShowState listeners read the new value. When nothing is
                        // stored, the first tap writes true.
                        SPUtils.getInstance().put("key_last_map_show_state", !lastMapShowState)
                        EventBus.getDefault().post(EventUpdateMapShowState())
                    }
                }
            }
        }
        binding.pinApp.addView(mapButton, createButtonParams(isAirModulePresent))

        // 添加音乐插件按键
        val musicButton = ImageView(context).apply {
            val padding = 10.viewDpToPx(this)
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.icon_port_music)
            setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val plugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                // Music cycle: dismiss becomes music, news becomes music, and music becomes
                // dismiss. Any other stored string is written back unchanged. For example, a
                // stored plugin_news turns into plugin_music.
                val newPlugin = when (plugin) {
                    "plugin_music" -> "plugin_dismiss"
                    "plugin_news" -> "plugin_music"
                    "plugin_dismiss" -> "plugin_music"
                    else -> plugin
                }
                ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", newPlugin))
            }
        }
        binding.pinApp.addView(musicButton, createButtonParams(isAirModulePresent))

        // 添加空调按键（仅在 air 模块存在时添加）
        if (isAirModulePresent) {
            val acButton = ImageView(context).apply {
                val padding = 10.viewDpToPx(this)
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.icon_port_air_condition)
                setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    Utils.openAirConditioning(context)
                }
            }
            // In this branch isAirModulePresent is true, so this button gets the 20dp margin.
            binding.pinApp.addView(acButton, createButtonParams(isAirModulePresent))
        }

        // 添加资讯插件按键
        val newsButton = ImageView(context).apply {
            val padding = 10.viewDpToPx(this)
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.icon_port_news)
            setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val plugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                // This mirrors the music cycle: music becomes news, dismiss becomes news, and news
                // becomes dismiss. Each button turns its own panel off on a second tap and
                // switches away from the other panel.
                val newPlugin = when (plugin) {
                    "plugin_music" -> "plugin_news"
                    "plugin_news" -> "plugin_dismiss"
                    "plugin_dismiss" -> "plugin_news"
                    else -> plugin
                }
                ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", newPlugin))
            }
        }
        binding.pinApp.addView(newsButton, createButtonParams(isAirModulePresent))

        // 观察浮动地图模式变化，刷新图标
        FloatAmapController.getInstance().modeLiveDataView.observe(viewLifecycleOwner) {
            refreshMapIcon()
        }
    }

    // 58dp 见方的按键，左边距随 air 模块是否存在而不同
    fun createButtonParams(isAirModulePresent: Boolean): LinearLayout.LayoutParams {
        // With the air module the row holds five 58dp buttons instead of four, so the gaps shrink
        // from 31dp to 20dp.
        val marginStartDp = if (isAirModulePresent) 20 else 31
        val buttonSize = requireContext().dpToPx(58)
        return LinearLayout.LayoutParams(buttonSize, buttonSize).apply {
            marginStart = requireContext().dpToPx(marginStartDp)
        }
    }

    /**
     * No threadMode is given, so EventBus runs this handler on the thread that posted the event.
     */
    @Subscribe
    fun onRefreshPipMapUI(event: EventRefreshPipMapUi) {
        // 刷新地图图标
        refreshMapIcon()
    }

    /**
     * Called from both the LiveData observer and the EventBus handler. It uses the load extension
     * instead of setImageResource and applies the same mode 2 rule as initViews.
     */
    fun refreshMapIcon() {
        val amapCount = ServiceShortcuts.floatMapMode(FloatAmapController)
        mapButton?.apply {
            if (amapCount == 2) {
                // 显示画中画图标
                load(R.drawable.icon_port_pip)
            } else {
                // 显示普通地图图标
                load(R.drawable.icon_port_map)
            }
        }

    }
}
