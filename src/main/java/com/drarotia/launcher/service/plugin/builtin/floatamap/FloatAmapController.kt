/*
 * Drives a floating map drawn by an external map app inside a launcher-owned corner window, with
 * the app told by broadcast where to draw. It keeps a map mode in preferences and LiveData and
 * builds the map bounds from a stored origin rectangle plus a stored offset rectangle. Show
 * requests from showMapAtCombinedBounds or showMapWithPlugin pass through showMapInternal, which
 * checks several gates, opens the corner window and, after a short delay, broadcasts an inset
 * rectangle. supportPluginThemeShowMap takes the rectangle directly, and hideMap detaches the
 * window and broadcasts a close. The openApp and showing flags live on one shared instance handed
 * out by the companion.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.EventUpdateMapShowState
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.WindowUtil
import com.drarotia.launcher.bussiness.BaiduMapManager
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.home.isHomeVisible
import com.drarotia.launcher.main.home.system.HomeSystemPluginContainer
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.builtin.bean.LocationSizeBean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.utils.getCurrentMapUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FloatAmapController {

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
         * controller.
         */
        private val instanceLazy = lazy {
            FloatAmapController()
        }

        fun getInstance() = instanceLazy.value

        /**
         * Renaming the getter for Java stops it clashing with the getInstance() function, which
         * has the same JVM signature.
         */
        @get:JvmName("instanceOf")
        val instance: FloatAmapController get() = getInstance()

        /**
         * Reads 0 until setMapMode has run at least once, because the LiveData starts out empty.
         */
        val amapMode: Int get() = getInstance().getMapMode()

        /**
         * Each value is read from a theme-scoped key and defaults to 0, so a theme with no saved
         * layout yields a zero-sized rectangle at the origin.
         */
        fun loadOriginLocation(): LocationSizeBean {
            val x = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_origin_x"), 0)
            val y = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_origin_y"), 0)
            val width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_origin_width"), 0)
            val height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_origin_height"), 0)
            return LocationSizeBean(x, y, width, height)
        }

        /**
         * The show methods add these values component by component to the origin rectangle, so all
         * zeros leave the origin unchanged.
         */
        fun loadOffsetLocation(): LocationSizeBean {
            val x = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_x"), 0)
            val y = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_y"), 0)
            val width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_width"), 0)
            val height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_height"), 0)
            return LocationSizeBean(x, y, width, height)
        }

        fun saveOriginLocation(x: Int, y: Int, width: Int, height: Int) {
            SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_origin_x"), x)
            SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_origin_y"), y)
            SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_origin_width"), width)
            SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_origin_height"), height)
        }

        fun hideMap() {
            LogUtils.d("hideMap")
            // Remove the corner overlay if it is currently attached
            val cornerWindow = FloatAmapCornerWindow.instance.value
            val floatView = cornerWindow.view
            // The parent check means removeView only runs for a view that is attached; the field
            // is then cleared so a second hide does nothing.
            if (floatView != null && floatView.parent != null) {
                cornerWindow.mWindowManager.removeView(cornerWindow.view)
                cornerWindow.view = null
            }
            // The close broadcast and the float-ball cancel are sent even when no overlay was
            // attached.
            App.getInstance().sendBroadcast(Intent("com.autonavi.plus.closemap"))
            FloatMoveService.getInstance().cancelGlobalFloatBall()
        }
    }

    /**
     * Writing this through setValue, as setMapMode does, must happen on the main thread.
     */
    val modeLiveData = MutableLiveData<Int>()
    val modeLiveDataView: LiveData<Int> = modeLiveData
    /**
     * Holds the pending return-to-launcher job; it is cancelled before a new one starts, so only
     * one delayed jump is ever queued.
     */
    private var mapJob: Job? = null

    // When set, the map app is launched first and the launcher is brought back after a delay
    var openApp = false

    @JvmField
    val ACTION_SHOW_MAP = "com.autonavi.plus.showmap"

    @JvmField
    var showing = false

    fun getMapMode() = modeLiveData.value ?: 0

    fun getAmapCount(): Int = getMapMode()

    // Sets the mode and, with sendEvent, asks the home to show or hide the map for it.
    fun setupMode(mode: Int, sendEvent: Boolean) {
        setMapMode(mode)
        if (sendEvent) {
            EventBus.getDefault().post(EventUpdateMapShowState())
        }
    }

    fun hideMap() {
        Companion.hideMap()
    }

    fun showMap(openApp: Boolean) {
        showMapAtCombinedBounds(openApp)
    }

    /**
     * Saves the mode under an unscoped key, publishes it to observers, and broadcasts it so other
     * components learn of the change.
     */
    fun setMapMode(mode: Int) {
        SPUtils.getInstance().put("key_map_mode", mode)
        modeLiveData.value = mode
        val context = App.getInstance()
        val intent = Intent("com.drarotia.launcher.map.MAP_MODE_CHANGED")
        intent.putExtra("com.drarotia.launcher.map.MAP_MODE_VALUE", mode)
        context.sendBroadcast(intent)
    }

    /**
     * The early returns run in a fixed order: no full-screen window, mode 2, privacy accepted, no
     * pending launcher setting. Only after all of them does the openApp branch or the window path
     * run.
     */
    fun showMapInternal(x: Int, y: Int, w: Int, h: Int) {
        if (WindowUtil.fullScreenWindow) return
        if (getMapMode() != 2) {
            LogUtils.i("\u5730\u56fe\u753b\u4e2d\u753b\u5f00\u5173\u672a\u5f00\u542f")
            return
        }
        if (!SPUtils.getInstance().getBoolean("key_privacy_show", false)) return
        if (LauncherSettingFragment.awaitingLauncherSetting) return
        // Here openApp is consumed rather than shown: the map app is launched, and the launcher's
        // main activity returns 3 s later, with no corner window opened on this call.
        if (openApp) {
            openApp = false
            mapJob?.cancel()
            AppUtils.launchApp(PipMapManager.getInstance().getSource())
            mapJob = CommonScope.getScope().launch {
                delay(3000)
                Utils.jumpToMainActivity()
            }
            return
        }
        val sp = SPUtils.getInstance()

        if (sp.getBoolean(HomeSystemPluginContainer.lastShowStateKey)) {
            EventBus.getDefault().post(EventPlugin(PluginNotify.Time))
        }
        // realRight - x equals w again, so the corner window receives the same width and height
        // that were passed in.
        val realRight = x + w
        val realBottom = y + h
        FloatAmapCornerService.getInstance().showWindow(x, y, realRight - x, realBottom - y)
        // The map check runs 100 ms after the window is shown, giving the window and focus state
        // time to settle.
        CommonScope.getScope().launch {
            delay(100)
            val mapPackage = getCurrentMapUrl()
            // Each edge is pulled in by 5 dp, and the w and h extras carry right and bottom
            // coordinates rather than sizes. With x=100, y=50, w=400, h=300 and 5 dp = 10 px, the
            // extras are x=110, y=60, w=490, h=340.
            val finalX = x + dpToPx(App.getInstance(), 5)
            val finalY = y + dpToPx(App.getInstance(), 5)
            val finalRight = realRight - dpToPx(App.getInstance(), 5)
            val finalBottom = realBottom - dpToPx(App.getInstance(), 5)
            if (!WindowUtil.fullScreenWindow && !WindowUtil.navigationHiddenWindow
                && (isLauncherBusy || BaiduMapManager.isBaiduPackage(mapPackage) || BaiduMapManager.isTencentPackage(mapPackage))
                && isHomeVisible && finalRight >= 0 && finalBottom >= 0
            ) {
                // Returning here leaves the corner window open without ever sending a show
                // broadcast.
                if (shouldApplyTheme) return@launch
                // The show broadcast and the showing flag happen only when the observer's
                // updateMapTheme is invoked, not directly here.
                BaiduMapManager.observeSystemBar(mapPackage,
                    object : MapObserver {
                        override fun updateMapTheme() {
                            val intent = Intent(ACTION_SHOW_MAP)
                            intent.setPackage(mapPackage)
                            intent.putExtra("x", finalX)
                            intent.putExtra("y", finalY)
                            intent.putExtra("w", finalRight)
                            intent.putExtra("h", finalBottom)
                            App.getInstance().sendBroadcast(intent)
                            showing = true
                        }
                    })
                delay(100)
                FloatBallService.getInstance().refreshGlobalFloatBall()
            } else {
                LogUtils.i("showMapInternal HasFocus=${isLauncherBusy}\uff0cLockScreen ${WindowUtil.fullScreenWindow}, ${WindowUtil.navigationHiddenWindow}")
            }
        }
    }

    /**
     * With origin (20, 40, 600, 300) and offset (5, -10, 0, 20), the map is requested at (25, 30)
     * with size 600×320.
     */
    fun showMapAtCombinedBounds(openApp: Boolean) {
        this.openApp = openApp
        val origin = loadOriginLocation()
        val offset = loadOffsetLocation()
        val realX = origin.x + offset.x
        val realY = origin.y + offset.y
        val realWidth = origin.width + offset.width
        val realHeight = origin.height + offset.height
        showMapInternal(realX, realY, realWidth, realHeight)
    }

    fun showMapWithPlugin(open: Boolean, set: Boolean) {
        LogUtils.i("showMap-->openApp=$open,pluginShow=$set")
        this.openApp = open
        val origin = loadOriginLocation()
        val offset = loadOffsetLocation()
        // With the plugin shown, the map starts 14 dp to the right of the origin rectangle and
        // stretches to 14 dp short of the screen's right edge. With origin.x=20, origin.width=300,
        // 14 dp=28 px and a 1920 px screen, realX=348 and realWidth=1544, before offsets are
        // added.
        val realX = if (set) {
            origin.x + origin.width + dpToPx(App.getInstance(), 14)
        } else {
            origin.x
        }
        val realWidth = ScreenUtils.getScreenWidth() - dpToPx(App.getInstance(), 14) - realX

        val realSetX = realX + offset.x
        val realSetY = origin.y + offset.y
        val realSetWidth = realWidth + offset.width
        val realSetHeight = origin.height + offset.height
        showMapInternal(realSetX, realSetY, realSetWidth, realSetHeight)
    }

    /**
     * Unlike showMapInternal, w and h are taken as right and bottom coordinates: the window gets w
     * - x by h - y, and they are broadcast unchanged with no 5 dp inset. None of showMapInternal's
     * mode or privacy gates apply.
     */
    fun supportPluginThemeShowMap(x: Int, y: Int, w: Int, h: Int, openApp: Boolean) {
        val mapPackage = PipMapManager.getInstance().getSource()
        if (openApp) {
            AppUtils.launchApp(mapPackage)
        }
        FloatAmapCornerService.getInstance().showWindow(x, y, w - x, h - y)
        CommonScope.getScope().launch {
            // When the app was launched, the code waits 3 s, enters the plugin activity, then
            // waits another 1.5 s so the map app is running before it is told where to draw.
            if (openApp) {
                delay(3000)
                Shadow.enterPluginActivity(App.getInstance())
                delay(1500)
            }
            // The package is looked up again after the delays, and this value is the one the
            // broadcast targets.
            val mapPackage = getCurrentMapUrl()
            if (WindowUtil.fullScreenWindow || WindowUtil.navigationHiddenWindow) {
                return@launch
            }
            // Only negative right or bottom values are rejected; a rectangle whose right edge is
            // left of x still gets broadcast.
            if (w >= 0 && h >= 0) {
                val intent = Intent(ACTION_SHOW_MAP).apply {
                    setPackage(mapPackage)
                    putExtra("x", x)
                    putExtra("y", y)
                    putExtra("w", w)
                    putExtra("h", h)
                }
                App.getInstance().sendBroadcast(intent)
                showing = true
                delay(100)
                FloatBallService.getInstance().refreshGlobalFloatBall()
            }
        }
    }
}
