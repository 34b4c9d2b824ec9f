/*
 * Builds and maintains the bottom button bar shown for the Theme-1 skin. The bar is rebuilt from
 * scratch at start-up and on every EventNavigatorBarUpdate: each button starts from a built-in
 * drawable and takes the skin's image instead when the Theme1Bean supplies a path to an existing
 * file. Taps go through a shared throttle check, then open the map, toggle the music or news
 * plugin through a shared preference key, open the air conditioner, post a lock-screen event or
 * show a volume popup. The map button's view is kept in a field so that mode changes and
 * EventRefreshPipMapUi can redraw just its icon without rebuilding the bar.
 */
package com.drarotia.launcher.main.navigator

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.media3.container.ServiceHelpers.postPluginShowEvent
import androidx.media3.container.ServiceHelpers.putPreferenceAndGetBus
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNavigatorBarUpdate
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme1Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 皮肤为 Theme-1 时的最下方按钮栏级
 */
class NavigatorBarTheme1Fragment : BaseFragment() {

    /**
     * Null until initViews binds the root view, so an update event that arrives earlier does
     * nothing in initNavigatorBarTheme1.
     */
    private var binding: LayoutFragmentNavigatorBarTheme1Binding? = null

    //地图 / 画中画按钮，随地图模式刷新图标
    private var pipMapView: ImageView? = null


    override fun initViews() {
        binding = LayoutFragmentNavigatorBarTheme1Binding.bind(rootView)
        // The subscriber is called directly with a fresh event to build the bar the first time;
        // later rebuilds arrive through EventBus.
        initNavigatorBarTheme1(EventNavigatorBarUpdate())
        // Each emission of the map mode redraws only the map icon, bound to the view lifecycle so
        // no redraw reaches a destroyed view.
        FloatAmapController.instance.modeLiveDataView.observe(viewLifecycleOwner) {
            refreshMapIcon()
        }
    }

    /**
     * Rebuilds every button, so it can run any number of times; skin, theme, air-conditioner
     * support and map mode are all read again on each run.
     */
    @Subscribe
    fun initNavigatorBarTheme1(event: EventNavigatorBarUpdate) {
        binding?.run {
            // An exception anywhere in the build stops it where it is, leaving only the buttons
            // added so far, and is not rethrown.
            runCatching {
                val isSupportAC = PluginService.airPackageConfigured
                pinApp.let {
                    // Clears the buttons from the previous build so that a rebuild does not append
                    // a second set.
                    if (it.childCount != 0) it.removeAllViews()
                }

                // Read once so that every button in this build uses the same skin.
                val skinTag = SkinService.instance.themeBean

                //首页
                ImageView(context).apply {
                    load(R.drawable.icon_theme1_home)
                    // A path that does not name an existing file keeps the built-in icon that was
                    // just loaded.
                    if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.home)) {
                        load(skinTag.landBean?.navigator?.home, 0)
                    }
                }.let { v ->
                    pinApp.addView(
                        v,
                        LinearLayout.LayoutParams(
                            requireContext().dpToPx(48),
                            requireContext().dpToPx(48),
                        ).apply {
                            // Only the first button uses this fixed 29dp start margin; the others
                            // use the spacing from createItemLayoutParams.
                            marginStart = requireContext().dpToPx(29)
                        }
                    )
                }

                //地图
                ImageView(context).apply {
                    // Kept so refreshMapIcon can later swap this icon without rebuilding the bar.
                    pipMapView = this
                    // On theme_we_tap the icon is always the navigation one, matching the click
                    // handler, which always opens the map on that theme.
                    if (HomeThemeService.instance.getCurTheme() == "theme_we_tap") {
                        load(R.drawable.icon_theme1_navigation)
                    } else {
                        // Map mode 2 gets the picture-in-picture icon; every other mode gets the
                        // navigation icon.
                        if (FloatAmapController.instance.getMapMode() == 2) {
                            load(R.drawable.icon_theme1_pip)
                        } else {
                            load(R.drawable.icon_theme1_navigation)
                        }
                        // The skin image, when present, replaces the icon chosen above for the
                        // same mode.
                        if (skinTag is Theme1Bean) {
                            if (FloatAmapController.instance.getMapMode() == 2) {
                                if (FileUtils.isFile(skinTag.landBean?.navigator?.mapPip)) {
                                    pipMapView?.let {
                                        it.load(skinTag.landBean?.navigator?.mapPip)
                                    }
                                }
                            } else {
                                if (FileUtils.isFile(skinTag.landBean?.navigator?.map)) {
                                    load(skinTag.landBean?.navigator?.map, 0)
                                }
                            }
                        }
                    }
                    setOnClickListener {
                        // A tap that isThrottled(500L) reports as throttled is dropped, so a quick
                        // double tap runs once; every button in the bar uses this check.
                        if (isThrottled(500L)) return@setOnClickListener
                        if (HomeThemeService.instance.getCurTheme() == "theme_we_tap") {
                            AMapCarController.instance.openMap(it.context)
                            return@setOnClickListener
                        }
                        // Mode 1 opens the map, mode 2 asks listeners to toggle the floating map,
                        // and any other mode flips the stored show state.
                        when (FloatAmapController.instance.getMapMode()) {
                            1 -> AMapCarController.instance.openMap(it.context)
                            2 -> EventBus.getDefault().post(EventToggleFloatMapShow())
                            else -> {
                                // With nothing stored, the default false makes the first tap store
                                // true.
                                val isShow = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                                SPUtils.getInstance().put("key_last_map_show_state", !isShow)
                                // Posted only after the new value is stored, so listeners reading
                                // the preference see the flipped state.
                                EventBus.getDefault().post(EventUpdateMapShowState())
                            }
                        }
                    }
                }.let { v ->
                    pinApp.addView(v, createItemLayoutParams(isSupportAC))
                }

                //音乐
                ImageView(context).apply {
                    load(R.drawable.icon_theme1_music)
                    if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.music)) {
                        load(skinTag.landBean?.navigator?.music, 0)
                    }
                    // Music and news share one preference key, so at most one of the two plugins
                    // is selected at a time.
                    setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        //切换音乐插件的显示状态
                        val selected = when (val current =
                            SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
                            "plugin_dismiss", "plugin_news" -> "plugin_music"
                            "plugin_music" -> "plugin_dismiss"
                            else -> current
                        }
                        // The new selection is stored under the same key and the result is passed
                        // to postPluginShowEvent, so the plugin area updates right away.
                        postPluginShowEvent(putPreferenceAndGetBus("key_select_plugin_SHOW", selected))
                    }
                }.let { v ->
                    pinApp.addView(v, createItemLayoutParams(isSupportAC))
                }

                //空调
                if (isSupportAC) {
                    ImageView(context).apply {
                        load(R.drawable.icon_theme1_air_condition)
                        if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.airCondition)) {
                            load(skinTag.landBean?.navigator?.airCondition, 0)
                        }
                        setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            Utils.openAirCondition(context)
                        }
                    }.let { v ->
                        pinApp.addView(v, createItemLayoutParams(isSupportAC))
                    }
                }

                //锁屏
                ImageView(context).apply {
                    load(R.drawable.icon_theme1_lockscreen)
                    if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.lock)) {
                        load(skinTag.landBean?.navigator?.lock, 0)
                    }
                    setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        "key_ai_open_lock_screen".toTaggedEvent().post()
                    }
                }.let { v ->
                    pinApp.addView(v, createItemLayoutParams(isSupportAC))
                }

                //新闻
                if (HomeThemeService.instance.getCurTheme() != "theme_we_tap") {
                    ImageView(context).apply {
                        load(R.drawable.icon_theme1_news)
                        if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.news)) {
                            load(skinTag.landBean?.navigator?.news, 0)
                        }
                        setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            //切换新闻插件的显示状态
                            val selected = when (val current =
                                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
                                "plugin_dismiss", "plugin_music" -> "plugin_news"
                                "plugin_news" -> "plugin_dismiss"
                                else -> current
                            }
                            postPluginShowEvent(putPreferenceAndGetBus("key_select_plugin_SHOW", selected))
                        }
                    }.let { v ->
                        pinApp.addView(v, createItemLayoutParams(isSupportAC))
                    }
                }

                //音量（最右侧）
                if (!(Build.BRAND.equals("ECARX") && Build.MODEL.equals("FE-6")) && !(Build.BRAND.equals("NEUSOFT") && Build.MODEL.equals("E01"))) {
                    ImageView(context).apply {
                        load(R.drawable.icon_theme1_volume)
                        if (skinTag is Theme1Bean && FileUtils.isFile(skinTag.landBean?.navigator?.volume)) {
                            load(skinTag.landBean?.navigator?.volume, 0)
                        }
                    }.let { v ->
                        pinApp.addView(v, createItemLayoutParams(isSupportAC))
                        // Unlike the other buttons, the click listener is set after the view is
                        // added, inside the let block.
                        v.setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            showPop(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the floating map and removes the lyric window first, so neither sits over the popup.
     */
    private fun showPop(view: View) {
        FloatAmapController.instance.hideMap()
        FloatLyricWindow.getInstance().removeView()

        // Two 68dp volume columns side by side fill exactly the popup's 136dp width.
        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_theme1_volume)
            NavigatorSystemVolumeView(context).let {
                addView(
                    it,
                    LinearLayout.LayoutParams(App.getInstance().dpToPx(68), LinearLayout.LayoutParams.MATCH_PARENT)
                )
            }
            NavigatorMusicVolumeView(context).let {
                addView(
                    it,
                    LinearLayout.LayoutParams(App.getInstance().dpToPx(68), LinearLayout.LayoutParams.MATCH_PARENT)
                )
            }
        }.let {
            CommonPopupWindow(
                it,
                App.getInstance().dpToPx(136),
                App.getInstance().dpToPx(248),
                true
            ).apply {
                // A failure to show the popup is caught here and not rethrown, so a tap cannot
                // crash the bar.
                runCatching {
                    setOnDismissListener(PopupWindow.OnDismissListener { })
                    // Negative offsets move the popup 44dp to the left and 12dp up from the normal
                    // drop-down position under the volume button.
                    showAsDropDown(view, App.getInstance().dpToPx(-44), App.getInstance().dpToPx(-12))
                }
            }
        }
    }

    /**
     * Redraws only the map icon; the rest of the bar is left as it is.
     */
    @Subscribe
    fun onRefreshPipMapUI(event: EventRefreshPipMapUi) {
        refreshMapIcon()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_navigator_bar_theme1

    override fun isEventBusEnabled(): Boolean = true

    //按钮尺寸 48dp，支持空调时间距缩小
    private fun createItemLayoutParams(isSupportAC: Boolean): LinearLayout.LayoutParams {
        val margin = if (isSupportAC) 60 else 82
        return LinearLayout.LayoutParams(
            requireContext().dpToPx(48),
            requireContext().dpToPx(48),
        ).apply {
            marginStart = requireContext().dpToPx(margin)
        }
    }

    /**
     * Keeps the map icon in step with the current map mode; it uses the same rules as the initial
     * build, but has explicit built-in fallbacks because the view already shows the other mode's
     * image.
     */
    private fun refreshMapIcon() {
        val skinTag = SkinService.instance.themeBean
        // On theme_we_tap the navigation icon stays, matching what a tap does.
        if (HomeThemeService.instance.getCurTheme() == "theme_we_tap") return
        // Skins other than Theme1Bean use the built-in icons only.
        if (skinTag is Theme1Bean) {
            // In mode 2 the icon is the skin's pip image if that file exists, otherwise the
            // built-in pip icon.
            if (FloatAmapController.instance.getMapMode() == 2) {
                if (FileUtils.isFile(skinTag.landBean?.navigator?.mapPip)) {
                    pipMapView?.let {
                        it.load(skinTag.landBean?.navigator?.mapPip)
                    }
                } else {
                    pipMapView?.let {
                        it.setImageResource(R.drawable.icon_theme1_pip)
                    }
                }
            } else {
                // In every other mode the icon is the skin's map image if that file exists,
                // otherwise the built-in navigation icon.
                if (FileUtils.isFile(skinTag.landBean?.navigator?.map)) {
                    pipMapView?.let {
                        it.load(skinTag.landBean?.navigator?.map)
                    }
                } else {
                    pipMapView?.run {
                        // setImageTint(0) is applied before the built-in navigation icon is set
                        // again; no other branch changes the tint.
                        setImageTint(0)
                        setImageResource(R.drawable.icon_theme1_navigation)
                    }
                }
            }
        } else {
            // Skins that are not Theme1Bean pick only between the two built-in icons, by map mode.
            pipMapView?.load(if (FloatAmapController.instance.getMapMode() == 2) R.drawable.icon_theme1_pip else R.drawable.icon_theme1_navigation)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
