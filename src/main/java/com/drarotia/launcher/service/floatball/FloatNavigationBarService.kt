/*
 * Shows and removes a floating navigation bar with home, music and lock-screen buttons, plus a
 * car-service button when configured, through one shared lazy instance. As with the move panel,
 * showing and cancelling run as coroutines on CommonScope and share the isShowing flag and window
 * field. The window is tagged so that cancelling can dismiss it by tag. The bar is placed at a
 * position saved per screen orientation, or at the bottom with a 10 dp offset when nothing is
 * saved. Cancelling the bar also cancels the music floating service.
 */
package com.drarotia.launcher.service.floatball

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.floatball.lib.EasyWindow
import com.drarotia.launcher.service.floatball.lib.WindowUpdateTask
import com.drarotia.launcher.service.plugin.PluginService
import kotlinx.coroutines.launch

class FloatNavigationBarService {
    companion object {
        @get:JvmName("instanceOf")
        val instance: FloatNavigationBarService by lazy {
            FloatNavigationBarService()
        }

        @JvmStatic
        fun getInstance(): FloatNavigationBarService = instance
    }

    /**
     * Created on the first show and reused until cancelGlobalFloatBall clears it.
     */
    private var window: EasyWindow<*>? = null
    /**
     * Stops repeated show calls from adding a second bar until cancelGlobalFloatBall resets it.
     */
    private var isShowing = false


    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            EasyWindow.dismissByTag("FloatNavigationBarService")
            window = null
            isShowing = false
        }
        // This call runs right away, outside the coroutine, so the music service can be cancelled
        // before this bar's own dismissal has run.
        FloatNavigationMusicService.getInstance().cancelGlobalFloatBall()
    }


    /**
     * The activity passed in goes only to the car-service and music listeners.
     */
    fun showGlobalFloatBall(context: MainActivity) {
        CommonScope.scope().launch {
            if (!isShowing) {
                isShowing = true
                if (window == null) {
                    window = EasyWindow<EasyWindow<*>>(App.getInstance())
                }
                window!!.let {
                    val view = LayoutInflater.from(it.app)
                        .inflate(R.layout.float_navigator_bar_theme1, null)

                    var x = 0
                    var y = App.getInstance().dp2px(10)

                    // The car button is made visible and given a listener only when PluginService
                    // reports the air package as configured; otherwise it keeps the visibility set
                    // in the layout.
                    if (PluginService.isAirPackageConfigured){
                        view.findViewById<ImageView>(R.id.car_service).visibility=View.VISIBLE
                        val car = view.findViewById(R.id.car_service) as ImageView
                        car.setOnClickListener(FloatBallClickListener(this@FloatNavigationBarService, context, 0))
                    }

                    val home = view.findViewById(R.id.home) as ImageView
                    home.setOnClickListener(NavigationBarClickListener(this@FloatNavigationBarService, 0))
                    val music = view.findViewById(R.id.plugin_music) as ImageView
                    music.setOnClickListener(ActionClickListener(context,1))
                    val lock = view.findViewById(R.id.lock_screen) as ImageView
                    lock.setOnClickListener(NavigationBarClickListener(this@FloatNavigationBarService, 1))

                    // The last position is stored separately per screen orientation
                    val landsp = if (ScreenUtils.isLandscape()) "land" else "port"
                    val positionStr = SPUtils.getInstance().getString("FloatNavigationBarServiceMOVE_LAST_POSITION_" + landsp, "")
                    LogUtils.i("navigatorBar positionStr=$positionStr")
                    if (positionStr.isNotEmpty()) {
                        val array = positionStr.split(',')
                        x = array[0].toInt()
                        y = array[1].toInt()
                        // With a saved position, the window is anchored top-start so that params.x
                        // counts from the left edge; x is applied through update before the y
                        // offset is set and the window is shown.
                        it.setContentView(view)
                            .setGravity(Gravity.TOP or Gravity.START)
                        it.params.x = x
                        it.update()
                        // The task is posted for the current uptime with the window as its token,
                        // so it runs after work already queued on the main handler and can be
                        // removed by that token.
                        EasyWindow.mainHandler.postAtTime(WindowUpdateTask(it, 3), it, SystemClock.uptimeMillis())
                        it.setYOffset(y).tag = "FloatNavigationBarService"
                        it.enableMoving().show()
                    }else{
                        // With nothing saved, the bar sits at the bottom, raised by the 10 dp
                        // default, and x stays 0.
                        it.setContentView(view)
                            .setGravity(Gravity.BOTTOM)
                            .setYOffset(y).tag = "FloatNavigationBarService"
                        it.enableMoving().show()
                    }

                }

            }
        }
    }
}
