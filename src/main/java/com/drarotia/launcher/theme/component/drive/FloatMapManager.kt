/*
 * Keeps the floating map's state and drives it by broadcasting show and close intents.
 * setShowFloatMap is the entry point: it does nothing unless the controller's count is 2, and it
 * hides at once. Showing runs on a coroutine: it may launch the map app first, then loads the
 * rectangle saved by the drive view and passes it to showMapInternal. showMapInternal insets that
 * rectangle by MARGIN and broadcasts only if mapVisible is still true. visibleLiveData becomes
 * true 200 ms after that broadcast.
 */
package com.drarotia.launcher.theme.component.drive

import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import androidx.media3.container.ServiceHelpers
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.utils.getCurrentMapUrl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object FloatMapManager {

    // 显示地图前是否需要先启动地图应用
    var pendingLaunch = false

    // 地图是否应该展示
    var mapVisible = false

    // 当前悬浮地图左上角x
    var mapX = 0

    // 当前悬浮地图左上角y
    var mapY = 0

    // 当前悬浮地图的宽
    var mapWidth = 0

    // 当前悬浮地图的高
    var mapHeight = 0

    // 边距
    val MARGIN = ServiceHelpers.appDpToPx(App, 6)

    // 需要开启地图仪表
    var autoShow = true

    // 地图是否展示
    val visibleLiveData = MutableLiveData(false)

    /**
     * 发送显示地图广播
     * */
    private fun sendShowMapBroadcast(x: Int, y: Int, w: Int, h: Int) {
        Log.d("AAA", "=====showMap==== x=$x,y=$y,w=$w,h=$h=======")
        // Any negative value drops the request without a broadcast or float-ball refresh.
        if (x < 0 || y < 0 || w < 0 || h < 0) {
            return
        }

        val intent = Intent("com.autonavi.plus.showmap").apply {
            `package` = getCurrentMapUrl()
            putExtra("x", x)
            putExtra("y", y)
            putExtra("w", w)
            putExtra("h", h)
        }
        App.getInstance().sendBroadcast(intent)

        // The float ball is refreshed 100 ms after the show broadcast is sent.
        CommonScope.getScope().launch {
            delay(100)
            FloatBallService.getInstance().refreshGlobalFloatBall()
        }
    }

    /**
     * 调用显示地图
     * */
    private fun showMapInternal(l: Int, t: Int, r: Int, b: Int) {
        // Width and height come from the right and bottom edges: with MARGIN 12 and l, t, r, b =
        // 100, 200, 700, 600 the broadcast gets x 112, y 212, w 688, h 588.
        mapX = MARGIN + l
        mapY = MARGIN + t
        mapWidth = r - MARGIN
        mapHeight = b - MARGIN
        // The position is stored either way, but mapVisible may have been cleared during the
        // delays in setShowFloatMap, and then nothing is shown.
        if (!mapVisible) {
            return
        }

        sendShowMapBroadcast(mapX, mapY, mapWidth, mapHeight)

        CommonScope.getScope().launch {
            delay(200)
            visibleLiveData.value = true
        }
    }

    /**
     * 显示、隐藏地图
     *
     * @param show 显示隐藏地图
     * */
    fun setShowFloatMap(show: Boolean, tapToShow: Boolean = false) {
        val amapCount = FloatAmapController.getInstance().getAmapCount()
        if (amapCount != 2)
            return

        // The flag stays set if a later step returns early, so the next show launches the app.
        if (tapToShow) {
            pendingLaunch = true
        }
        mapVisible = show

        if (!show) {
            Log.d("AAA", "=====hideMap====")
            // postValue can be called from any thread.
            visibleLiveData.postValue(false)
            App.getInstance().sendBroadcast(Intent("com.autonavi.plus.closemap"))
            FloatMoveService.getInstance().cancelGlobalFloatBall()
            return
        }

        val source = PipMapManager.getInstance().getSource()
        if (!isPackageInstalled(source)) {
            return
        }

        CommonScope.getScope().launch {
            // After launching the map app, waits 3 s, returns to the main activity and clears
            // autoShow.
            if (pendingLaunch){
                pendingLaunch = false
                autoShow = false
                AppUtils.launchApp(source)
                delay(3000)
                Utils.jumpToMainActivity(false)
            }

            // The wait is 1 s, or 4 s with a launch, and the bounds are loaded after it, so the
            // latest saved rectangle is used.
            delay(1000)
            val originLocation = FloatAmapController.loadOriginLocation()
            val l = originLocation.x
            val t = originLocation.y
            val r = originLocation.x + originLocation.width
            val b = originLocation.y + originLocation.height
            showMapInternal(l, t, r, b)
        }

    }


}
