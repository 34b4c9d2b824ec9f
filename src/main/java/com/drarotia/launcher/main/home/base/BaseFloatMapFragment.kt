/*
 * Keeps the home screen's map, lyric and plugin containers in step with the floating map and lyric
 * windows. Lifecycle callbacks and EventBus subscribers either show or hide the embedded map
 * container from a saved preference or, while FloatAmapController reports a count of 2, hide it in
 * favour of the floating map. They also post delayed runnables on mainHandler. The map runnable
 * measures mapContainer on screen, saves that to the controller, then posts
 * EventRestoreFloatAmapShowState, which this class also handles. The lyric runnable hands
 * lyricContainer's offset within the root to FloatLyricWindow and reapplies the plugin preference,
 * and pausing or losing focus while not busy cancels both runnables.
 */
package com.drarotia.launcher.main.home.base

import androidx.fragment.app.FragmentContainerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.EventRefreshPipMapUi
import com.drarotia.launcher.base.EventRestoreFloatAmapMoveShowState
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState
import com.drarotia.launcher.base.EventToggleFloatMapShow
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.bussiness.BaiduMapManager
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.floatlyric.widget.popupWindow
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.utils.getCurrentMapUrl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseFloatMapFragment : BaseFragment(){

    var mapContainer: FragmentContainerView? = null
    var lyricContainer: FragmentContainerView? = null
    var pluginContainer: FragmentContainerView? = null

    override fun onPause() {
        super.onPause()
        // The floating map is hidden on pause only in the count-2 case; otherwise it is left as it
        // is.
        if (FloatAmapController.getInstance().getAmapCount() == 2) {
            FloatAmapController.getInstance().hideMap()
        }
        FloatLyricWindow.getInstance().refreshFloatLyric()
        // A null token removes every pending callback and message, so neither location runnable
        // can fire after pause.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Plugin container visibility is re-read from the full-screen switch on every resume.
        if (BudingUISwitch.fullScreenEnabled) {
            pluginContainer?.show()
        } else {
            pluginContainer?.hide()
        }
        scheduleMapPipLocation()
        // Removing before posting keeps at most one pending lyric runnable, run 200 ms after the
        // latest resume or focus change.
        mainHandler.removeCallbacks(lyricLocationRunnable)
        mainHandler.postDelayed(lyricLocationRunnable, 200)
    }

    @Subscribe
    fun onResumeFloatAmapShowState(event: EventRestoreFloatAmapShowState) {
        if (FloatAmapController.getInstance().getAmapCount() == 2) {
            // In the count-2 case the floating map is shown only while shouldApplyTheme is false;
            // otherwise the embedded container follows the saved preference.
            if (!shouldApplyTheme) {
                FloatAmapController.getInstance().showMap(false)
            }
        } else {
            updateMapShowState(EventUpdateMapShowState())
        }
    }

    @Subscribe
    fun onShowMaoMoveFloat(event: EventRestoreFloatAmapMoveShowState) {
        FloatMoveService.getInstance().showGlobalFloatBall()
    }

    @Subscribe
    fun onToggleFloatMapShow(event: EventToggleFloatMapShow) {
        // shouldApplyTheme works as a toggle where true means the floating map is hidden, so each
        // event flips it and shows or hides the map to match before asking for a PiP UI refresh.
        if (shouldApplyTheme) {
            shouldApplyTheme = false
            FloatAmapController.getInstance().showMap(true)
        } else {
            shouldApplyTheme = true
            FloatAmapController.getInstance().hideMap()
        }
        EventBus.getDefault().post(EventRefreshPipMapUi())
    }

    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        // While busy, both location runnables are rescheduled exactly as in onResume.
        if (isLauncherBusy) {
            scheduleMapPipLocation()
            mainHandler.removeCallbacks(lyricLocationRunnable)
            mainHandler.postDelayed(lyricLocationRunnable, 200)
            if (FloatAmapController.getInstance().getAmapCount() != 2) {
                updateMapShowState(EventUpdateMapShowState())
            } else {
                mapContainer?.hide()
            }
        } else {
            val currentMapUrl = getCurrentMapUrl()
            // Not busy: the floating map is hidden only when no popupWindow is showing and either
            // the current map URL is neither a Baidu nor a Tencent package, or this fragment is
            // not visible; for example a Tencent URL with the fragment visible leaves the floating
            // map up.
            if (popupWindow?.isShowing != true && ((!BaiduMapManager.isBaiduPackage(currentMapUrl) && !BaiduMapManager.isTencentPackage(currentMapUrl)) || !isVisible)) {
                FloatLyricWindow.getInstance().refreshFloatLyric()
                FloatAmapController.getInstance().hideMap()
            }
            // Regardless of that check, pending runnables are cleared and the embedded container
            // is hidden.
            mainHandler.removeCallbacksAndMessages(null)
            mapContainer?.hide()
        }
    }

    @Subscribe
    fun updateMapShowState(event: EventUpdateMapShowState) {
        // With no saved value the default false keeps the container hidden.
        if (SPUtils.getInstance().getBoolean("key_last_map_show_state", false)) {
            mapContainer?.show()
        } else {
            mapContainer?.hide()
        }
    }

    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        // A missing key defaults to "plugin_dismiss", which only refreshes the lyric window; any
        // unrecognised value does nothing.
        when (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
            "plugin_news" -> {
                FloatLyricWindow.getInstance().refreshFloatLyric()
                // runCatching swallows failures such as requireActivity throwing when the fragment
                // is no longer attached.
                runCatching {
                    FloatLyricWindow.getInstance().show(requireActivity(), "type_float_news")
                }
            }
            "plugin_music" -> {
                FloatLyricWindow.getInstance().refreshFloatLyric()
                runCatching {
                    val type = if (ScreenUtils.isLandscape()) "type_float_music" else "type_float_port_music"
                    FloatLyricWindow.getInstance().show(requireActivity(), type)
                }
            }
            "plugin_dismiss" -> {
                FloatLyricWindow.getInstance().refreshFloatLyric()
            }
            else -> {}
        }
    }

    /**
     * Same rule as the busy branch of onWindowsFocusChange, left open for subclasses.
     */
    open fun refreshFloatMapState(){
        if (FloatAmapController.getInstance().getAmapCount() == 2) {
            mapContainer?.hide()
        } else {
            updateMapShowState(EventUpdateMapShowState())
        }
    }

    private fun scheduleMapPipLocation() {
        if (FloatAmapController.getInstance().getAmapCount() == 2) {
            mainHandler.removeCallbacks(mapPipLocationRunnable)
            // The preference is in seconds, default 1, so a stored 3 gives a 3000 ms delay.
            val delaySeconds = SPUtils.getInstance().getInt("key_map_pip_delay_time", 1)
            mainHandler.postDelayed(mapPipLocationRunnable, (delaySeconds * 1000).toLong())
        } else {
            // Without the count-2 case no location is needed, so the restore event is posted at
            // once and leads to updateMapShowState.
            EventBus.getDefault().post(EventRestoreFloatAmapShowState())
        }
    }

    private val mapPipLocationRunnable = Runnable {
        // If mapContainer is null, nothing is saved and no restore event is posted.
        mapContainer?.let { mapContainer ->
            val location = intArrayOf(0, 0)
            mapContainer.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val width = mapContainer.measuredWidth
            val height = mapContainer.measuredHeight
            FloatAmapController.saveOriginLocation(x, y, width, height)
            EventBus.getDefault().post(EventRestoreFloatAmapShowState())
        }
    }

    private val lyricLocationRunnable = Runnable {
        getMusicLocation()
    }

    private fun getMusicLocation() {
        // Posting to the view defers the work until after its pending layout, so location and
        // measured size are current; a null container skips it.
        lyricContainer?.post {
            resetLyricLocation()
        }
    }

    /**
     * Passes the lyric container's position relative to the root, and its measured size, to the
     * float lyric window, then reapplies the selected plugin's show state at that position.
     */
    private fun resetLyricLocation() {
        val container = lyricContainer ?: return
        val rootXy = IntArray(2)
        // Subtracting the root's window position makes the offset relative to rootView: container
        // at (300,120) with root at (0,40) gives (300,80).
        rootView.getLocationInWindow(rootXy)
        val lyricXy = IntArray(2)
        container.getLocationInWindow(lyricXy)
        FloatLyricWindow.getInstance().initPosition(
            lyricXy[0] - rootXy[0],
            lyricXy[1] - rootXy[1],
            container.measuredWidth,
            container.measuredHeight
        )
        updatePluginShowState(EventUpdatePluginShowState())
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
