/*
 * Builds a portrait navigation bar by adding icon buttons in code to the bound pinApp container:
 * home, map, music, an optional air-condition button, lock screen, news and volume. Each icon
 * first loads a bundled drawable and is replaced by a path from the current Theme1Bean skin when
 * that path is an existing file. Clicks are skipped while isThrottled(500L) is true; otherwise
 * they post events, flip shared preference values or open a volume popup. The map icon is kept in
 * a field so that EventRefreshPipMapUi events and FloatAmapController mode changes can redraw it
 * through updateMapIcon.
 */
package com.drarotia.launcher.main.navigator.port

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPortNavigatorBarTheme1Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PortNavigatorBarTheme1Fragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_port_navigator_bar_theme1

    /**
     * Null until initViews runs; updateMapIcon uses safe calls on it, so a refresh that arrives
     * before the view exists does nothing.
     */
    private var mapIcon: ImageView? = null

    override fun isEventBusEnabled() = true

    /**
     * Redraws only the map icon; the other icons keep the images chosen in initViews.
     */
    @Subscribe
    fun onRefreshPipMapUI(event: EventRefreshPipMapUi) {
        updateMapIcon()
    }


    override fun initViews() {
        val binding = LayoutFragmentPortNavigatorBarTheme1Binding.bind(rootView)
        // Read once. It decides whether the air-condition button is added and also the spacing of
        // every item after the home icon.
        val airConfigured = PluginService.isAirPackageConfigured

        val theme = SkinService.getInstance().themeBean
        // The home icon gets no click listener. It shows the skin image only when homePath is a
        // real file, and otherwise keeps the bundled drawable.
        val pinAppView = ImageView(context)
        pinAppView.load(R.drawable.icon_theme1_home)
        if (theme is Theme1Bean) {
            val homePath = theme.portBean?.navigator?.home
            if (FileUtils.isFile(homePath)) {
                pinAppView.load(homePath)
            }
        }
        // The home icon uses a fixed 19dp start margin, unlike the later items whose margin
        // depends on airConfigured.
        binding.pinApp.addView(
            pinAppView, LinearLayout.LayoutParams(
                requireContext().dpToPx(48), requireContext().dpToPx(48)
            ).apply {
                marginStart = requireContext().dpToPx(19)
            })


        val mapView = ImageView(context)
        mapIcon = mapView
        // Mode 2 shows the picture-in-picture image and every other mode shows the navigation
        // image. This matches updateMapIcon, so the first drawing and later refreshes agree.
        if (ServiceShortcuts.floatMapMode(FloatAmapController) == 2) {
            mapIcon?.load(R.drawable.icon_theme1_pip)
            if (theme is Theme1Bean) {
                val mapPip = theme.portBean?.navigator?.mapPip
                if (FileUtils.isFile(mapPip)) {
                    mapIcon?.load(mapPip)
                }
            }
        } else {
            mapIcon?.load(R.drawable.icon_theme1_navigation)
            if (theme is Theme1Bean) {
                val mapPip = theme.portBean?.navigator?.map
                if (FileUtils.isFile(mapPip)) {
                    mapIcon?.load(mapPip)
                }
            }
        }

        mapView.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The mode is read again at click time rather than at setup. In mode 1 the current map
            // is launched through AMapCarController, and in mode 2 a float-map toggle event is
            // posted.
            when (ServiceShortcuts.floatMapMode(FloatAmapController)) {
                1 -> {
                    ServiceShortcuts.launchCurrentMap(it, "it.context", AMapCarController.getInstance())
                }

                2 -> EventBus.getDefault().post(EventToggleFloatMapShow())

                else -> {
                    // For any other mode the stored flag is inverted and saved before
                    // EventUpdateMapShowState is posted, so subscribers reading the preference see
                    // the new value; for example, a stored false becomes true.
                    var showState: Boolean = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    showState = !showState
                    SPUtils.getInstance().put("key_last_map_show_state", showState)
                    EventBus.getDefault().post(EventUpdateMapShowState())
                }
            }
        }
        binding.pinApp.addView(
            mapView, buildItemLayoutParams(airConfigured)
        )


        val musicIcon = ImageView(context)
        musicIcon.load(R.drawable.icon_theme1_music)
        if (theme is Theme1Bean) {
            val music = theme.portBean?.navigator?.music
            if (FileUtils.isFile(music)) {
                musicIcon.load(music)
            }
        }
        musicIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // A value other than the three listed, such as an unknown plugin key, is left
            // unchanged and posted again as it is.
            val nowShow =
                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // Music toggles off when already shown, otherwise replaces whatever is shown
            var plugin =
                when (nowShow) {
                    "plugin_dismiss" -> "plugin_music"
                    "plugin_music" -> "plugin_dismiss"
                    "plugin_news" -> "plugin_music"
                    else -> nowShow
                }
            // Saves the chosen plugin under key_select_plugin_SHOW and posts the result. The news
            // button reads and writes the same key, so the two buttons replace each other.
            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", plugin))
        }
        binding.pinApp.addView(
            musicIcon, buildItemLayoutParams(airConfigured)
        )

        // Added only when an air package is configured. Its presence is what
        // buildItemLayoutParams' narrower margin makes room for.
        if (airConfigured) {
            val airConditionIcon = ImageView(context)
            airConditionIcon.load(R.drawable.icon_theme1_air_condition)
            if (theme is Theme1Bean) {
                val airCondition = theme.portBean?.navigator?.airCondition
                if (FileUtils.isFile(airCondition)) {
                    airConditionIcon.load(airCondition)
                }
            }
            airConditionIcon.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                Utils.launchAirCondition(airConditionIcon.context)
            }
            binding.pinApp.addView(
                airConditionIcon, buildItemLayoutParams(airConfigured)
            )
        }

        val lockScreenIcon = ImageView(context)
        lockScreenIcon.load(R.drawable.icon_theme1_lockscreen)
        if (theme is Theme1Bean) {
            val lock = theme.portBean?.navigator?.lock
            if (FileUtils.isFile(lock)) {
                lockScreenIcon.load(lock)
            }
        }
        // Posts the tagged event key_ai_open_lock_screen and changes no local state.
        lockScreenIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            "key_ai_open_lock_screen".toTaggedEvent().post()
        }
        binding.pinApp.addView(
            lockScreenIcon, buildItemLayoutParams(airConfigured)
        )


        val newsIcon = ImageView(context)
        newsIcon.load(R.drawable.icon_theme1_news)
        if (theme is Theme1Bean) {
            val news = theme.portBean?.navigator?.news
            if (FileUtils.isFile(news)) {
                newsIcon.load(news)
            }
        }
        newsIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // When music is shown, pressing news switches to news instead of dismissing it, which
            // mirrors the music button's handling of plugin_news.
            val nowShow =
                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            // News toggles off when already shown, otherwise replaces whatever is shown
            var plugin = when (nowShow) {
                "plugin_dismiss" -> "plugin_news"
                "plugin_music" -> "plugin_news"
                "plugin_news" -> "plugin_dismiss"
                else -> nowShow
            }
            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", plugin))
        }
        binding.pinApp.addView(
            newsIcon, buildItemLayoutParams(airConfigured)
        )



        val volumeIcon = ImageView(context)
        volumeIcon.load(R.drawable.icon_theme1_volume)
        if (theme is Theme1Bean) {
            val volume = theme.portBean?.navigator?.volume
            if (FileUtils.isFile(volume)) {
                volumeIcon.load(volume)
            }
        }
        // Opens the volume popup anchored to the clicked icon.
        volumeIcon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            showPop(it)
        }
        binding.pinApp.addView(
            volumeIcon, buildItemLayoutParams(airConfigured)
        )


        // Tied to viewLifecycleOwner, so observation stops with the view. LiveData also delivers
        // its current value when observation starts, which causes one redraw right after setup.
        FloatAmapController.getInstance().modeLiveDataView.observe(viewLifecycleOwner) {
            updateMapIcon()
        }
    }

    // Items sit closer together when the extra air-condition button is shown
    fun buildItemLayoutParams(airConfigured: Boolean): LinearLayout.LayoutParams {
        // Every item is 48dp wide. With the air button there are six such items: 19 + 6×28 + 7×48
        // = 523dp in all. Without it there are five: 19 + 5×43 + 6×48 = 522dp. So the bar keeps
        // nearly the same width either way.
        val margin = if (airConfigured) 28 else 43
        val params = LinearLayout.LayoutParams(requireContext().dpToPx(48), requireContext().dpToPx(48))
        params.marginStart = requireContext().dpToPx(margin)
        return params
    }

    /**
     * Builds a new popup on every click, holding the system volume view and the music volume view
     * side by side at 68dp each. Their 136dp total equals the popup width, and the height is
     * 248dp.
     */
    private fun showPop(view: View) {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setBackgroundResource(R.drawable.bg_theme1_volume)
        layout.addView(
            NavigatorSystemVolumeView(layout.context),
            LinearLayout.LayoutParams(App.instance.dpToPx(68), ViewGroup.LayoutParams.MATCH_PARENT)
        )
        layout.addView(
            NavigatorMusicVolumeView(layout.context),
            LinearLayout.LayoutParams(App.instance.dpToPx(68), ViewGroup.LayoutParams.MATCH_PARENT)
        )
        val popup = CommonPopupWindow(
            layout, App.instance.dpToPx(136), App.instance.dpToPx(248), true
        )
        // runCatching discards any exception thrown while showing the popup, for example when the
        // anchor is no longer attached. The popup is offset by -44dp and -12dp from the anchor.
        kotlin.runCatching {
            popup.showAsDropDown(view, App.instance.dpToPx(-44), App.instance.dpToPx(-12))
        }
    }

    /**
     * Reads the skin again on every call, so a theme change is applied on the next refresh. It
     * follows the same mode-2 branch as initViews.
     */
    fun updateMapIcon() {
        val theme = SkinService.getInstance().themeBean
        if (ServiceShortcuts.floatMapMode(FloatAmapController) == 2) {
            mapIcon?.load(R.drawable.icon_theme1_pip)
            if (theme is Theme1Bean) {
                val mapPip = theme.portBean?.navigator?.mapPip
                if (FileUtils.isFile(mapPip)) {
                    mapIcon?.load(mapPip)
                }
            }
        } else {
            mapIcon?.load(R.drawable.icon_theme1_navigation)
            if (theme is Theme1Bean) {
                val mapPip = theme.portBean?.navigator?.map
                if (FileUtils.isFile(mapPip)) {
                    mapIcon?.load(mapPip)
                }
            }
        }
    }

}
