/*
 * Drives a launcher navigator bar: it binds the theme3 layout, wires handlers on its fixed
 * buttons, and rebuilds a row of user-chosen app shortcuts each time AppCustomService publishes a
 * new list. Button taps post EventBus or tagged events, flip SharedPreferences keys read
 * elsewhere, or open a volume popup. The navigation button's action and its icon both depend on
 * FloatAmapController.getAmapCount(). Shortcuts are matched against LocalAppService's app list.
 * The wallpaper shortcut's dot is kept in wallpaperDot so the theme store's new-count LiveData can
 * toggle it later. Long presses on the middle area or on any shortcut open the app-customisation
 * edit page.
 */
package com.drarotia.launcher.main.navigator

import androidx.media3.container.ServiceHelpers
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.EventNavigatorBarUpdate
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.sizePx
import com.drarotia.launcher.base.extensions.sizePxSw
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme3Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import com.blankj.utilcode.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Receives EventBus events because isEventBusEnabled returns true. Every view-dependent member
 * relies on initViews having run first.
 */
class NavigatorBarTheme3Fragment : BaseFragment() {

    /**
     * Assigned in initViews from rootView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentNavigatorBarTheme3Binding

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the hosting
     * activity.
     */
    private val themeViewModel: ThemeStoreViewModel by activityViewModels()

    /**
     * Null until uiRefresh renders a wallpaper shortcut, which is why the new-count observer uses
     * safe calls on it.
     */
    private var wallpaperDot: View? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_navigator_bar_theme3

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Opens the edit page for any edit-mode state change and never reads the event's contents.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        gotoAppCustomEditMode()
    }

    @Subscribe
    fun onRefreshPipMapUI(event: EventRefreshPipMapUi) {
        updatePipIcon()
    }

    override fun initViews() {
        binding = LayoutFragmentNavigatorBarTheme3Binding.bind(rootView)
        // Air conditioning and news share one slot and only one of them is visible. The choice is
        // made once, when the view is created.
        if (PluginService.airPackageConfigured){
            binding.airCondition.show()
            binding.news.hide()
        }else{
            binding.airCondition.hide()
            binding.news.show()
        }
        initNavigatorBarTheme1(EventNavigatorBarUpdate())
        // Bound to viewLifecycleOwner, so every emission rebuilds the shortcut row and observation
        // stops when the view is destroyed.
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) {
            uiRefresh(it)
        }
        binding.middleLayout.setOnLongClickListener {
            // Returning true even when throttled still consumes the long press, so no click fires
            // after it.
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            true
        }
        binding.navigation.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // A count of 1 initialises the car map controller with the view's context, and 2
            // toggles the floating map by event. Any other count, for example 0, inverts the
            // stored key_last_map_show_state (false becomes true) and posts an update so listeners
            // re-read it.
            when (FloatAmapController.getInstance().getAmapCount()){
                1 -> {
                    val controller = AMapCarController.getInstance()
                    controller.initAMapController(it.context)
                }
                2 -> {
                    EventBus.getDefault().post(EventToggleFloatMapShow())
                }
                else -> {
                    val old = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    SPUtils.getInstance().put("key_last_map_show_state", !old)
                    EventBus.getDefault().post(EventUpdateMapShowState())
                }
            }
        }
        binding.music.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Toggles the music plugin on or off
            val key = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // Cycles the shared plugin key: dismiss or news becomes music, and music becomes
            // dismiss. Any other stored value is written back unchanged.
            var target = when (key) {
                "plugin_dismiss" -> "plugin_music"
                "plugin_news" -> "plugin_music"
                "plugin_music" -> "plugin_dismiss"
                else -> key
            }
            // Writes the chosen value under the same key and passes the result to
            // postPluginShowEvent.
            ServiceHelpers.postPluginShowEvent(ServiceHelpers.putPreferenceAndGetBus("key_select_plugin_SHOW", target))
        }
        binding.lockscreen.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            post("key_ai_open_lock_screen".toTaggedEvent())
        }
        binding.news.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Toggles the news plugin on or off
            val key = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // Mirrors the music handler: dismiss or music becomes news, news becomes dismiss, and
            // unknown values are kept.
            var target = when (key) {
                "plugin_dismiss" -> "plugin_news"
                "plugin_news" -> "plugin_dismiss"
                "plugin_music" -> "plugin_news"
                else -> key
            }
            ServiceHelpers.postPluginShowEvent(ServiceHelpers.putPreferenceAndGetBus("key_select_plugin_SHOW", target))
        }
        binding.airCondition.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            Utils.openAirConditioning(binding.root.context)
        }
        binding.volume.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The popup is anchored to the tapped volume button.
            showPop(it)
        }

        // Keeps the navigation icon in step with floating-map mode changes, alongside the
        // EventRefreshPipMapUi subscriber.
        FloatAmapController.getInstance().modeLiveDataView.observe(viewLifecycleOwner) {
            updatePipIcon()
        }
        themeViewModel.newCountLiveDataView.observe(viewLifecycleOwner){
            // The dot shows only when the theme count is positive. This does nothing while no
            // wallpaper shortcut has been rendered.
            if (it.theme > 0){
                wallpaperDot?.show()
            }else{
                wallpaperDot?.hide()
            }
        }
    }

    private fun updatePipIcon(){
        // Uses the same count-of-2 test as the navigation click handler, so the PiP icon appears
        // exactly when a tap would toggle the floating map.
        if (FloatAmapController.getInstance().getAmapCount() == 2) {
            binding.navigation.setImageResource(R.drawable.icon_theme3_map_pip)
        }else{
            binding.navigation.setImageResource(R.drawable.icon_theme3_navigation)
        }
    }

    /**
     * Builds a new popup on every tap. The two 68-unit volume views side by side fill the popup's
     * 136-unit width, and the popup is 248 units tall.
     */
    private fun showPop(view: View){
        val content = LinearLayout(context)
        content.orientation = LinearLayout.HORIZONTAL
        content.setBackgroundResource(R.drawable.bg_theme1_volume)
        content.addView(NavigatorSystemVolumeView(content.context), LinearLayout.LayoutParams(App.getInstance().sizePxSw(68), LinearLayout.LayoutParams.MATCH_PARENT))
        content.addView(NavigatorMusicVolumeView(content.context), LinearLayout.LayoutParams(App.getInstance().sizePxSw(68), LinearLayout.LayoutParams.MATCH_PARENT))
        val window = CommonPopupWindow(content, App.getInstance().sizePxSw(136), App.getInstance().sizePxSw(248), true)
        // Any exception from showAsDropDown is swallowed, so a failed show leaves no popup instead
        // of crashing.
        kotlin.runCatching {
            window.showAsDropDown(view, App.getInstance().sizePxSw(-44), App.getInstance().sizePxSw(-12))
        }
    }

    /**
     * A null list leaves the current row untouched. A non-null list clears the row and rebuilds it
     * in list order. Entries whose package is missing from LocalAppService's current list are
     * skipped, and all are skipped if that list has no value.
     */
    private fun uiRefresh(apps: List<AppCustomBean>?) {
        if (apps!=null){
            val container = binding.customApp
            container.removeAllViews()
            for (app in apps) {
                val appInfo = LocalAppService.getInstance().apps.value?.find {
                    it.pkg == app.pkgName
                }
                if (appInfo != null) {
                    // Each shortcut is a 48x48 cell with an 18-unit right margin. It holds a 34x34
                    // icon placed 7 units from the top, plus an optional 6x6 dot in the top-right
                    // corner.
                    val frameLayout = FrameLayout(container.context)
                    val appContainer = LinearLayout(frameLayout.context)
                    appContainer.orientation = LinearLayout.VERTICAL
                    appContainer.gravity = Gravity.CENTER_HORIZONTAL
                    val appIcon = AppCompatImageView(appContainer.context)
                    appIcon.load(appInfo.icon, 8)
                    appIcon.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        // A non-empty uri is opened through the router. Otherwise the package is
                        // recorded in app history and then launched directly.
                        if (appInfo.uri.isNotEmpty()) {
                            it.navigationV2(appInfo.uri)
                        } else {
                            AppHistoryService.getInstance().saveAction(appInfo.pkg)
                            launchPackage(appInfo.pkg)
                        }
                    }
                    appIcon.setOnLongClickListener {
                        if (isThrottled(500L)) return@setOnLongClickListener true
                        gotoAppCustomEditMode()
                        true
                    }
                    appContainer.addView(appIcon, LinearLayout.LayoutParams(34.sizePx(appContainer), 34.sizePx(appContainer)))

                    frameLayout.addView(
                        appContainer,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).also {
                            it.gravity = Gravity.CENTER_HORIZONTAL
                            it.topMargin = 7.sizePx(frameLayout)
                        }
                    )
                    // Read once per rebuild, so a later change to the update state shows only
                    // after the next app-list emission.
                    val updateEntity = UpgradeService.getInstance().updateEntity.value
                    // Only the two local settings and local-app entries get an update dot, and
                    // only while an update is reported.
                    if (updateEntity?.isHasUpdate == true && (appInfo.pkg == "local_app_sf_setting" || appInfo.pkg == "local_app_app_local")) {
                        val update = View(frameLayout.context)
                        update.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        container.gravity = Gravity.CENTER
                        frameLayout.addView(
                            update,
                            FrameLayout.LayoutParams(
                                6.sizePx(frameLayout),
                                6.sizePx(frameLayout)
                            ).also {
                                it.gravity = Gravity.END
                                it.topMargin = 6.sizePx(frameLayout)
                                it.rightMargin = 6.sizePx(frameLayout)
                            }
                        )
                    }
                    if (appInfo.pkg == "local_app_sf_wallpaper") {
                        val update = View(frameLayout.context)
                        update.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        container.gravity = Gravity.CENTER
                        // Keeps a reference for the new-count observer. If the list holds the
                        // wallpaper entry more than once, the last one rendered is the one that
                        // gets toggled.
                        wallpaperDot = update
                        // Sets the initial visibility from the current value, treating a missing
                        // value as 0, so the dot is hidden.
                        if (themeViewModel.newCountLiveDataView.value?.theme?:0 > 0) {
                            update.show()
                        }else{
                            update.hide()
                        }
                        frameLayout.addView(
                            update,
                            FrameLayout.LayoutParams(
                                6.sizePx(frameLayout),
                                6.sizePx(frameLayout)
                            ).also {
                                it.gravity = Gravity.END
                                it.topMargin = 6.sizePx(frameLayout)
                                it.rightMargin = 6.sizePx(frameLayout)
                            }
                        )
                    }

                    container.addView(
                        frameLayout, LinearLayout.LayoutParams(
                            48.sizePx(container),
                            48.sizePx(container)
                        ).also {
                            it.rightMargin = 18.sizePx(container)
                        })
                }
            }

        }
    }

    @Subscribe
    fun initNavigatorBarTheme1(event: EventNavigatorBarUpdate) {
    }

    /**
     * Sets navigatorBarEnabled before routing to the theme1 edit page. It then asks
     * AppCustomService to reload, and that service's apps LiveData feeds uiRefresh.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().reloadApps()
    }

}
