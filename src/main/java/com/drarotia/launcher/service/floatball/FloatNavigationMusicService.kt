/*
 * Holds one lazily created music float window that is shown and dismissed on the main coroutine
 * scope. showGlobalFloatBall does nothing if the window is already marked shown or the stored
 * "key_map_pup_lyric_show_state" preference is false, which is true by default. Otherwise it
 * reuses or creates the EasyWindow, fills it with a WindowFloatMusicPlugin and places it. If a
 * position was saved for the current orientation it goes there, and if not it sits near the
 * bottom. cancelGlobalFloatBall dismisses the window by its tag and clears floatBallShown, so a
 * later show rebuilds it.
 */
package com.drarotia.launcher.service.floatball

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import com.drarotia.launcher.service.floatball.lib.WindowUpdateTask
import kotlinx.coroutines.launch

/**
 * 音乐悬浮球单例
 */
class FloatNavigationMusicService {

    companion object {

        /**
         * Kotlin lazy is synchronized by default, so the first getInstance call from any thread
         * builds the single instance and every later call returns it.
         */
        private val instanceLazy by lazy {
            FloatNavigationMusicService()
        }

        fun getInstance() = instanceLazy
    }

    /**
     * 悬浮球是否显示
     */
    var floatBallShown: Boolean = false

    var floatWindow: EasyWindow<*>? = null

    /**
     * 显示悬浮窗
     */
    fun showGlobalFloatBall(context: Context) {
        CommonScope.mainScope().launch {
            val floatBallState = SPUtils.getInstance().getBoolean("key_map_pup_lyric_show_state", true)
            // Setting floatBallShown before building the window makes repeated show calls no-ops
            // until cancelGlobalFloatBall clears the flag.
            if (!floatBallShown && floatBallState) {
                floatBallShown = true
                if (floatWindow == null) {
                    floatWindow = EasyWindow<EasyWindow<*>>(App.getInstance())
                }
                val LANDSCAPE = if (ScreenUtils.isLandscape()) {
                    "land"
                } else {
                    "port"
                }
                // The orientation suffix keeps separate positions, for example
                // "FloatNavigationMusicServiceMOVE_LAST_POSITION_land" versus the "_port" key.
                val key = FloatNavigationMusicService::class.java.simpleName + "MOVE_LAST_POSITION_$LANDSCAPE"
                val positionStr = SPUtils.getInstance().getString(key, "")
                Log.i("zero", "positionStr=$positionStr")
                // 有保存的位置时恢复到上次的位置
                if (positionStr.isNotEmpty()) {
                    // The saved value must be "x,y". For example, "120,480" gives x=120 and y=480,
                    // while a value without a comma or with non-integer parts throws before the
                    // window is shown.
                    val point = positionStr.split(',')
                    val x = point[0].toInt()
                    val y = point[1].toInt()

                    val window = floatWindow!!
                    window.setContentView(WindowFloatMusicPlugin(context))
                    // START or TOP gravity makes x and the y offset count from the top-left
                    // corner, so the saved numbers are absolute screen offsets.
                    window.setGravity(Gravity.START or Gravity.TOP)
                    // 设置 X 坐标并刷新窗口
                    window.params.x = x
                    window.scheduleUpdate()
                    // The task is posted with the window as its token and a time of now, so it
                    // runs on the main handler's next pass after the x update is scheduled.
                    EasyWindow.mainHandler.postAtTime(WindowUpdateTask(window, 3), window, SystemClock.uptimeMillis())
                    window.setYOffset(y)
                    window.setWidth(App.getInstance().dp2px(350))
                    // cancelGlobalFloatBall passes this same name to EasyWindow.dismissByTag.
                    window.tag = FloatNavigationMusicService::class.java.simpleName
                    window.enableMoving()
                    window.show()
                } else {
                    val window = floatWindow!!
                    window.setContentView(WindowFloatMusicPlugin(context))
                    // With bottom gravity the 60dp y offset is measured up from the bottom edge.
                    window.setGravity(Gravity.BOTTOM)
                    window.setYOffset(App.getInstance().dp2px(60))
                    window.setWidth(App.getInstance().dp2px(350))
                    window.tag = FloatNavigationMusicService::class.java.simpleName
                    window.enableMoving()
                    window.show()
                }
            }
        }
    }

    /**
     * 取消悬浮窗
     */
    fun cancelGlobalFloatBall() {
        CommonScope.mainScope().launch {
            EasyWindow.dismissByTag(FloatNavigationMusicService::class.java.simpleName)
            // The flag is reset inside the same coroutine after dismissal, so a show launched
            // afterwards on the main scope sees false.
            floatBallShown = false
        }
    }
}
