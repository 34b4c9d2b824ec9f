/*
 * Builds the theme-1 portrait navigation bar as a row of 48dp icon buttons. Each icon comes from a
 * skin image file when that path is a real file, and otherwise from a built-in drawable. Most
 * clicks do their work by writing shared preferences and posting event-bus tags, so a button
 * reaches its effect only through those string keys. The map button is the one view kept in a
 * field, so its icon can be redrawn whenever the floating-map state changes. Bus registration
 * happens in initViews and is undone in onDestroyView, so the @Bus handlers only run between those
 * two calls.
 */
package com.drarotia.launcher.main.navigator.portrait

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortNavigatorBarTheme1Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.router.findNavController
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import helper.LauncherHelper
import ui.DimensionUtils
import ui.load
import ui.reset

class PortNavigatorBarTheme1Fragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentPortNavigatorBarTheme1Binding
    /**
     * Kept so refreshMapView can swap the map icon later. It stays null until initViews builds the
     * map button.
     */
    private var mapView: ImageView? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_port_navigator_bar_theme1

    override fun initViews() {
        binding = LayoutFragmentPortNavigatorBarTheme1Binding.bind(rootView)
        BusUtils.register(this)

        // Decides whether the air button is added at all. It also sets the start margin of every
        // button after home, through createItemParams.
        val hasAir = PluginService.isAirEnable
        // The skin may be null. Every path lookup below uses safe calls, so a missing skin or path
        // fails the isFile check and falls back to the built-in drawable.
        val skin = SkinService.instance.theme1

        //home
        binding.navigatorContainer.addView(ImageView(context).apply {
            if (FileUtils.isFile(skin?.portBean?.navigator?.home)) {
                load(skin?.portBean?.navigator?.home, 0)
            } else {
                setImageResource(R.drawable.ic_navi_home)
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                it.findNavController {
                    // Pops back only when the launcher is not already current. Passing false keeps
                    // the launcher destination itself on the back stack.
                    if (currentDestination?.id != R.id.portraitLauncherFragment) {
                        popBackStack(R.id.portraitLauncherFragment, false)
                    }
                }
            }
        }, LinearLayout.LayoutParams(
            DimensionUtils.dpToPxSize(48, requireContext()),
            DimensionUtils.dpToPxSize(48, requireContext())
        ).apply {
            // Only the home button uses this fixed 19dp start margin. All later buttons get their
            // margin from createItemParams.
            marginStart = DimensionUtils.dpToPxMargin(19, requireContext())
        })

        //map
        binding.navigatorContainer.addView(ImageView(context).apply {
            mapView = this
            // The first icon depends on the floating-map state at creation time. Later state
            // changes are handled by refreshMapView.
            if (FloatAmapController.instance.isFloatShowing()) {
                if (FileUtils.isFile(skin?.portBean?.navigator?.mapPip)) {
                    mapView?.load(skin?.portBean?.navigator?.mapPip)
                } else {
                    mapView?.setImageResource(R.drawable.ic_navi_pip_float_map)
                }
            } else {
                if (FileUtils.isFile(skin?.portBean?.navigator?.map)) {
                    load(skin?.portBean?.navigator?.map, 0)
                } else {
                    setImageResource(R.drawable.ic_navi_map_more)
                }
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // While the floating map shows, the click only posts a toggle tag. Otherwise it
                // flips the stored flag before posting. For example, a stored false becomes true,
                // then key_update_map_show_state is posted.
                var targetEvent = ""
                if (FloatAmapController.instance.isFloatShowing()) {
                    targetEvent = "toggle_float_map_show"
                } else {
                    val last =
                        SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    SPUtils.getInstance().put("key_last_map_show_state", !last)
                    targetEvent = "key_update_map_show_state"
                }
                BusUtils.post(targetEvent)
            }
        }, createItemParams(hasAir))

        //plugin_music
        binding.navigatorContainer.addView(ImageView(context).apply {
            if (FileUtils.isFile(skin?.portBean?.navigator?.music)) {
                load(skin?.portBean?.navigator?.music, 0)
            } else {
                setImageResource(R.drawable.ic_navi_music_control)
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Rotation: dismiss goes to music, music to dismiss, news to music. The default is
                // plugin_music, so the first click on a fresh install stores plugin_dismiss. Any
                // other stored value is written back unchanged and still posted.
                var curSelectPlugin =
                    SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_music")
                // 轮替 plugin源
                when (curSelectPlugin) {
                    "plugin_dismiss" -> {
                        curSelectPlugin = "plugin_music"
                    }

                    "plugin_music" -> {
                        curSelectPlugin = "plugin_dismiss"
                    }

                    "plugin_news" -> {
                        curSelectPlugin = "plugin_music"
                    }
                }
                SPUtils.getInstance().put("key_select_plugin_SHOW", curSelectPlugin)
                BusUtils.post("key_update_plugin_show_state")
            }
        }, createItemParams(hasAir))

        //air
        if (hasAir) {
            // Added only when hasAir is true. That is why the other buttons' spacing depends on
            // the same flag.
            binding.navigatorContainer.addView(ImageView(context).apply {
                if (FileUtils.isFile(skin?.portBean?.navigator?.airCondition)) {
                    load(skin?.portBean?.navigator?.airCondition, 0)
                } else {
                    setImageResource(R.drawable.ic_navi_air)
                }
                setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    LauncherHelper.openAirCondition(context)
                }
            }, createItemParams(hasAir))
        }

        //lock
        binding.navigatorContainer.addView(ImageView(context).apply {
            if (FileUtils.isFile(skin?.portBean?.navigator?.lock)) {
                load(skin?.portBean?.navigator?.lock, 0)
            } else {
                setImageResource(R.drawable.ic_navi_lock)
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The lock itself happens in whichever subscriber handles this tag.
                BusUtils.post("key_ai_open_lock_screen")
            }
        }, createItemParams(hasAir))

        //news
        binding.navigatorContainer.addView(ImageView(context).apply {
            if (FileUtils.isFile(skin?.portBean?.navigator?.news)) {
                load(skin?.portBean?.navigator?.news, 0)
            } else {
                setImageResource(R.drawable.ic_navi_news)
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Shares the same key as the music button. Dismiss goes to news, news to dismiss,
                // music to news. So pressing news while music shows switches straight to news.
                var curSelectPlugin =
                    SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_music")
                // 轮替 plugin源
                when (curSelectPlugin) {
                    "plugin_dismiss" -> {
                        curSelectPlugin = "plugin_news"
                    }

                    "plugin_news" -> {
                        curSelectPlugin = "plugin_dismiss"
                    }

                    "plugin_music" -> {
                        curSelectPlugin = "plugin_news"
                    }
                }
                Log.i("bb", "click curSelectPlugin=$curSelectPlugin")
                SPUtils.getInstance().put("key_select_plugin_SHOW", curSelectPlugin)
                BusUtils.post("key_update_plugin_show_state")
            }
        }, createItemParams(hasAir))

        //volume
        binding.navigatorContainer.addView(ImageView(context).apply {
            if (FileUtils.isFile(skin?.portBean?.navigator?.volume)) {
                load(skin?.portBean?.navigator?.volume, 0)
            } else {
                setImageResource(R.drawable.ic_navi_volume)
            }
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The clicked view is passed as the anchor the popup drops down from.
                showVolumeDialog(it)
            }
        }, createItemParams(hasAir))

        // Bound to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        // Each emission re-runs refreshMapView.
        FloatAmapController.instance.showState.observe(viewLifecycleOwner) {
            refreshMapView()
        }
    }

    private fun refreshMapView() {
        val isFloatShow = FloatAmapController.instance.isFloatShowing()
        val skin = SkinService.instance.theme1

        // Picks the picture-in-picture icon path when the floating map shows, and the normal map
        // path otherwise.
        val mapPath =
            if (isFloatShow) skin?.portBean?.navigator?.mapPip else skin?.portBean?.navigator?.map
        // Returns without drawing if the map button has not been created yet.
        if (mapView == null) return
        if (FileUtils.isFile(mapPath)) {
            mapView?.load(mapPath)
        } else {
            if (isFloatShow) {
                mapView?.setImageResource(R.drawable.ic_navi_pip_float_map)
            } else {
                // reset(0) is called only on the non-floating fallback, before the default map
                // drawable is set.
                mapView?.reset(0)
                mapView?.setImageResource(R.drawable.ic_navi_map_more)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so bus events stop reaching this fragment
        // once its view is gone.
        BusUtils.unregister(this)
    }

    /**
     * Uses the same pop-to-launcher rule as the home button. It does nothing when the fragment has
     * no context.
     */
    @BusUtils.Bus(tag = "key_back_home")
    fun onHomeChange() {
        context?.let { c ->
            c.findNavController {
                if (currentDestination?.id != R.id.portraitLauncherFragment) {
                    popBackStack(R.id.portraitLauncherFragment, false)
                }
            }
        }
    }

    /**
     * A bus-driven path to the same redraw that showState changes trigger.
     */
    @BusUtils.Bus(tag = "key_refresh_pip_map_ui")
    fun onRefreshPipMapUI() {
        refreshMapView()
    }

    private fun createItemParams(isShow3Btn: Boolean) = LinearLayout.LayoutParams(
        DimensionUtils.dpToPxSize(48, requireContext()),
        DimensionUtils.dpToPxSize(48, requireContext())
    ).apply {
        // With hasAir true, each item gets a 28dp start margin; with it false, 43dp. The extra air
        // button is fitted in by narrowing the gaps rather than the icons.
        marginStart = DimensionUtils.dpToPxMargin(if (isShow3Btn) 28 else 43, requireContext())
    }

    private fun showVolumeDialog(anchor: View) {
        // Two volume views, each 68dp wide, sit side by side. Together they fill the 136dp popup
        // width set below.
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundResource(R.drawable.bg_volume)
            addView(
                NavigatorSystemVolumeView(context, null),
                LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(68, App.instance),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            addView(
                NavigatorMusicVolumeView(context, null),
                LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(68, App.instance),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        // The popup is 136dp wide by 248dp tall. Sizes use the App context, not the fragment's.
        val popup = CommonPopupWindow(
            content,
            DimensionUtils.dpToPx(136, App.instance),
            DimensionUtils.dpToPx(248, App.instance)
        )

        // Any exception thrown while showing is discarded. A failed show leaves no popup and
        // reports nothing.
        runCatching {
            popup.showAsDropDown(
                anchor,
                DimensionUtils.dpToPx(-44, App.instance),
                DimensionUtils.dpToPx(-12, App.instance)
            )
        }
    }
}
