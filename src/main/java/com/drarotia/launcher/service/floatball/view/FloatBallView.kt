/*
 * Shows a floating control that is either a collapsed ball background or an expanded row of
 * shortcut buttons, chosen from launcher state and a stored expand flag. The view registers on the
 * default EventBus when attached and unregisters when detached, so EventUpdateFloatBallState only
 * reaches it while it is on a window. Button clicks are dropped while throttled; otherwise they
 * post bus events, write preferences or launch apps. Whenever visibility is recomputed in response
 * to a state event or the close button, FloatBallService is asked to restore its horizontal
 * position.
 */
package com.drarotia.launcher.service.floatball.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventFloatBall
import com.drarotia.launcher.base.EventOpenSetting
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateFloatBallState
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatBallBinding
import com.drarotia.launcher.main.home.carplay.CarPlayClickListener
import com.drarotia.launcher.main.home.isHomeVisible
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import androidx.media3.container.ServiceShortcuts
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.drarotia.launcher.base.unregisterIfPresent

class FloatBallView(context: Context) : FrameLayout(context) {

    companion object {
        /**
         * Because 0 == 1 is false, the expand flag reads as false when nothing has been stored
         * yet.
         */
        const val DEFAULT_STATE = 0
    }

    val binding: LayoutFloatBallBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_ball, this)
        // Binding must follow the inflate, since inflating with this as root adds the child views
        // that bind looks up.
        binding = LayoutFloatBallBinding.bind(this)
    }

    /**
     * This uses EventBus's default thread mode, so it runs on whichever thread posts the event.
     */
    @Subscribe
    fun onUpdateFloatBallState(event: EventUpdateFloatBallState) {
        refreshVisibility()
        FloatBallService.getInstance().restoreHorizontalPosition()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().registerIfAbsent(this)
        // Refreshing right after registering picks up any state change that happened while the
        // view was detached.
        refreshVisibility()

        binding.lightApp.setOnClickListener {
            // Each button returns early when isThrottled(500L) is true, so rapid repeat taps are
            // dropped.
            if (isThrottled(500L)) return@setOnClickListener
            EventBus.getDefault().post(EventFloatBall())
        }
        binding.icon.setOnClickListener(
            CarPlayClickListener(
                this,
                5
            )
        )
        binding.close.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Writing false before refreshing makes refreshVisibility show the collapsed ball in
            // place of the expanded layout.
            SPUtils.getInstance().put("key_float_ball_is_expand", false)
            refreshVisibility()
            FloatBallService.getInstance().restoreHorizontalPosition()
        }
        binding.map.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // When the home theme check for "theme_we_tap" passes, the map is launched directly
            // and the float map mode is never read.
            if (ServiceShortcuts.isHomeTheme(HomeThemeService.Companion, "theme_we_tap")) {
                it.initAMapController()
                return@setOnClickListener
            }
            val amapCount = ServiceShortcuts.floatMapMode(FloatAmapController.Companion)
            // Mode 1 launches the map, mode 2 asks listeners to toggle the floating map, and any
            // other value flips the stored flag; for example, a stored false is written as true
            // before EventUpdateMapShowState is posted.
            when (amapCount) {
                1 -> {
                    it.initAMapController()
                }

                2 -> {
                    EventBus.getDefault().post(EventToggleFloatMapShow())
                }

                else -> {
                    // Flip the stored map visibility and notify listeners
                    val mapShowState = SPUtils.getInstance()
                        .getBoolean("key_last_map_show_state", false)
                    SPUtils.getInstance().put("key_last_map_show_state", !mapShowState)
                    EventBus.getDefault().post(EventUpdateMapShowState())
                }
            }
        }
        binding.music.setOnClickListener { v ->
            if (isThrottled(500L)) return@setOnClickListener
            val sp = SPUtils.getInstance()
            val curPluginShow = sp.getString(
                "key_select_plugin_SHOW",
                "plugin_dismiss"
            )
            // Music toggles back to dismissed; dismissed or news switch to music
            val targetPluginShow = when (curPluginShow) {
                "plugin_dismiss", "plugin_news" -> "plugin_music"
                "plugin_music" -> "plugin_dismiss"
                else -> curPluginShow
            }
            // The target value is stored under the same key that was read, and the returned bus is
            // then used to post the plugin show event.
            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", targetPluginShow))
        }
        binding.lock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            "key_ai_open_lock_screen".toTaggedEvent().post()
        }
        binding.setting.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            EventBus.getDefault().post(EventOpenSetting())
        }
        binding.airCondition.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            Utils.openAirConditioning(context)
        }
    }

    private fun View.initAMapController() {
        ServiceShortcuts.launchCurrentMap(this, "it.context", AMapCarController.getInstance())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here pairs with the attach-time registration, so the bus holds no
        // reference to a detached view.
        EventBus.getDefault().unregisterIfPresent(this)
    }

    fun refreshVisibility() {
        // The expanded layout can only appear when the navigation bar is disabled, the launcher is
        // busy and home is visible; for example, with navigationBarEnabled true the collapsed ball
        // shows whatever the stored flag says.
        if (BudingUISwitch.navigationBarEnabled || !isLauncherBusy || !isHomeVisible) {
            binding.floatBallBg.visible()
            binding.expandLayout.gone()
        } else {
            val isExpand =
                SPUtils.getInstance().getBoolean("key_float_ball_is_expand", DEFAULT_STATE == 1)
            if (isExpand) {
                binding.floatBallBg.gone()
                binding.expandLayout.visible()
            } else {
                binding.floatBallBg.visible()
                binding.expandLayout.gone()
            }
        }
        // The air conditioning button is re-evaluated on every refresh, so it follows
        // PluginService.isAirPackageConfigured each time.
        if (PluginService.isAirPackageConfigured) {
            binding.airCondition.visible()
        } else {
            binding.airCondition.gone()
        }
    }
}
