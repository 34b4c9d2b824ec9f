package com.drarotia.launcher.main.navigator

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.media3.container.ServiceHelpers.postPluginShowEvent
import androidx.media3.container.ServiceHelpers.putPreferenceAndGetBus
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.EventNavigatorBarUpdate
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarThemeWetapBinding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 典型主题
 */
class NavigatorBarThemeWetapFragment : BaseFragment() {

    private val themeViewModel: ThemeStoreViewModel by activityViewModels()

    /**
     * Null until a wallpaper entry has been built, which is why the theme-count observer uses a
     * safe call.
     */
    private var wallpaperDot: View? = null
    /**
     * Assigned in initViews. uiRefresh and updatePipIcon read it, so they must run only after
     * initViews.
     */
    private lateinit var binding: LayoutFragmentNavigatorBarThemeWetapBinding

    override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_theme_wetap

    @Subscribe
    fun initNavigatorBarTheme1(eventNavigatorBarUpdate: EventNavigatorBarUpdate) {

    }

    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().reloadApps()
    }

    @Subscribe
    fun onRefreshPipMapUI(event: EventRefreshPipMapUi) {
        updatePipIcon()
    }

    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().reloadApps()
    }

    private fun uiRefresh(list: List<AppCustomBean>?) {
        if (list == null) return
        val customContainer = binding.customApp
        // Every emission rebuilds the row from scratch, so repeated list updates never stack
        // duplicate cells.
        customContainer.removeAllViews()

        list.filter {
            !LocalAppService.iLocalPkgEqual(it.pkgName, "local_app_app_local")
        }.forEach { item ->
            val localAppInfo = LocalAppService.getInstance().apps.value?.find {
                it.pkg == item.pkgName
            } ?: return@forEach
            customContainer.apply {
                val parentLayout = FrameLayout(context).also {
                    val contentLayout = LinearLayout(it.context).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER_HORIZONTAL
                        addView(
                            AppCompatImageView(context).also {
                                it.load(localAppInfo.icon, 8)
                                it.setOnClickListener {
                                    // Every button uses the same 500 ms throttle, so a rapid
                                    // second tap is ignored.
                                    if (isThrottled(500L)) return@setOnClickListener
                                    // A non-empty uri routes through navigationV2 and records no
                                    // history. Otherwise the launch is recorded in history first
                                    // and then the package is started.
                                    if (localAppInfo.uri.isNotEmpty()) {
                                        it.navigationV2(localAppInfo.uri)
                                    } else {
                                        AppHistoryService.getInstance().saveAction(localAppInfo.pkg)
                                        localAppInfo.pkg.launchPackage()
                                    }
                                }
                                it.setOnLongClickListener {
                                    // Returns true even when throttled, so the long press is
                                    // always consumed and never falls through to the click
                                    // listener.
                                    if (isThrottled(500L)) return@setOnLongClickListener true
                                    gotoAppCustomEditMode()
                                    return@setOnLongClickListener true
                                }

                            },
                            LinearLayout.LayoutParams(34.dpToPx(this), 34.dpToPx(this))
                        )
                    }
                    val contentParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = 7.dpToPx(it)
                    }
                    it.addView(contentLayout, contentParams)


                    // The update dot is added only when an update entity is present and reports an
                    // update, and only on the settings or app-local entry.
                    UpgradeService.getInstance().updateEntity.value?.let { entity ->

                        if (entity.isHasUpdate && (LocalAppService.iLocalPkgEqual(localAppInfo.pkg, "local_app_sf_setting") || LocalAppService.iLocalEqual(
                                localAppInfo.pkg, "local_app_app_local"
                            ))
                        ) {
                            val point = View(it.context).apply {
                                setBackgroundResource(R.drawable.shape_notification_unread_bg)
                            }
                            customContainer.gravity = Gravity.CENTER
                            val pointParams = FrameLayout.LayoutParams(
                                ConvertUtils.dp2px(6f),
                                ConvertUtils.dp2px(6f)
                            ).apply {
                                // The dot sits at the top-right corner, inset 6 from the top and
                                // right edges of the 48-wide cell.
                                gravity = Gravity.END
                                topMargin = 6.dpToPx(it)
                                rightMargin = 6.dpToPx(it)
                            }
                            it.addView(point, pointParams)
                        }
                    }

                    if (LocalAppService.iLocalPkgEqual(localAppInfo.pkg, "local_app_sf_wallpaper")) {
                        val point = View(it.context).apply {
                            setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        }
                        customContainer.gravity = Gravity.CENTER
                        // Only the wallpaper dot from the most recent rebuild is kept. uiRefresh
                        // drops all older cells, so the theme-count observer updates just this
                        // one.
                        wallpaperDot = point
                        // Initial state comes from the current theme count because the observer in
                        // initViews may have fired before this dot existed. The same rule applies
                        // in both places: a count above 0 takes the n() branch, and 0 or null
                        // takes h().
                        if ((themeViewModel.newCountLiveDataView.value?.theme ?: 0) > 0) {
                            point.show()
                        } else {
                            point.invisible()
                        }
                        val pointParams = FrameLayout.LayoutParams(
                            6.dpToPx(it),
                            6.dpToPx(it)
                        ).apply {
                            gravity = Gravity.END
                            topMargin = 6.dpToPx(it)
                            rightMargin = 6.dpToPx(it)
                        }
                        it.addView(point, pointParams)
                    }

                }
                // Each cell is 48 by 48 with an 18 right margin. It holds a 34 by 34 icon pushed
                // down by a 7 top margin.
                val layoutParams = LinearLayout.LayoutParams(48.dpToPx(customContainer), 48.dpToPx(customContainer)).apply {
                    rightMargin = 18.dpToPx(customContainer)
                }
                addView(parentLayout, layoutParams)
            }
        }
    }

    override fun isEventBusEnabled() = true

    override fun initViews() {
        binding = LayoutFragmentNavigatorBarThemeWetapBinding.bind(rootView)
        // The air-conditioning entry depends on whether the plugin service reports a configured
        // package.
        if (PluginService.airPackageConfigured) {
            binding.airConditionRl.show()
        } else {
            binding.airConditionRl.gone()
        }
        initNavigatorBarTheme1(EventNavigatorBarUpdate())

        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) {
            uiRefresh(it)
        }
        binding.middleLayout.setOnLongClickListener {
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            return@setOnLongClickListener true
        }

        /**
         * 首页按钮
         */
        binding.home.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
        }
        /**
         * 导航
         */
        binding.navigation.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // A count of 1 initialises the car map controller, and 2 toggles the floating map. Any
            // other count flips the stored show state.
            when (FloatAmapController.getInstance().getAmapCount()) {
                1 -> {
                    AMapCarController.getInstance().initAMapController(it.context)
                }

                2 -> {
                    EventBus.getDefault().post(EventToggleFloatMapShow())
                }

                else -> {
                    val state = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    // The flipped value is written before the event is posted, so subscribers that
                    // read "key_last_map_show_state" see the new state.
                    SPUtils.getInstance().put("key_last_map_show_state", !state)
                    EventBus.getDefault().post(EventUpdateMapShowState())
                }

            }
        }
        /**
         * 音乐
         */
        binding.music.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            val select = SPUtils.getInstance()
                .getString("key_select_plugin_SHOW", "plugin_dismiss")
            // Toggle rule: "plugin_dismiss" or "plugin_news" becomes "plugin_music", and
            // "plugin_music" becomes "plugin_dismiss". Any other stored value is written back
            // unchanged, so music does not replace another open plugin.
            val postSelectPlugin = when (select) {
                "plugin_dismiss", "plugin_news" -> "plugin_music"
                "plugin_music" -> "plugin_dismiss"
                else -> select
            }
            postPluginShowEvent(putPreferenceAndGetBus("key_select_plugin_SHOW", postSelectPlugin))
        }

        /**
         * 应用
         */
        binding.localApp.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/app/local")
        }
        /**
         * 锁屏
         */
        binding.lockscreen.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            post("key_ai_open_lock_screen".toTaggedEvent())
        }
        /**
         * 空调
         */
        binding.airCondition.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            Utils.openAirConditioning(binding.root.context)
        }
        /**
         * 声音
         */
        binding.volume.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            showPop(it)
        }

        FloatAmapController.getInstance().modeLiveDataView.observe(viewLifecycleOwner) {
            updatePipIcon()
        }

        themeViewModel.newCountLiveDataView.observe(viewLifecycleOwner) {
            if (it.theme > 0) {
                wallpaperDot?.show()
            } else {
                wallpaperDot?.invisible()
            }
        }

    }

    private fun showPop(view: View) {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_theme1_volume)
            addView(
                NavigatorSystemVolumeView(this.context),
                LinearLayout.LayoutParams(App.getInstance().dpToPx(68), -1)
            )
            addView(
                NavigatorMusicVolumeView(this.context),
                LinearLayout.LayoutParams(App.getInstance().dpToPx(68), -1)
            )
        }
        // Width 136 equals the two 68-wide volume views placed side by side. Both views fill the
        // full 248 height.
        val width = App.getInstance().dpToPx(136)
        val height = App.getInstance().dpToPx(248)
        val popupWindow = CommonPopupWindow(layout, width, height, true)
        // Any exception thrown while showing the popup is discarded. A failed show leaves no popup
        // and does not crash the click handler.
        runCatching {
            popupWindow.showAsDropDown(view, App.getInstance().dpToPx(-44), App.getInstance().dpToPx(-12))
        }
    }

    /**
     * Count 2 is the same case in which a navigation click toggles the floating map. The icon
     * shows the pip variant only then.
     */
    fun updatePipIcon() {
        when (FloatAmapController.getInstance().getAmapCount()) {
            2 -> {
                binding.navigation.setImageResource(R.drawable.icon_theme3_map_pip)
            }

            else -> {
                binding.navigation.setImageResource(R.drawable.icon_theme3_navigation)
            }
        }
    }


}
