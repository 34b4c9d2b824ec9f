/*
 * Keeps the corner overlay's on/off state and colour mode in one process-wide instance. Each
 * change is saved to SPUtils and published through LiveData, which FloatAmapCorner reads.
 * showWindow places the overlay through FloatAmapCornerWindow only when the state is on, no
 * full-screen or navigation-hidden window is flagged and, on Android M and later, overlay
 * permission is granted. startAlarm uses one Timer to post EventSunRiseStateChange at sunrise and
 * sunset, so attached corner views recompute their background.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.EventSunRiseStateChange
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.SunRiseSet
import com.drarotia.launcher.base.tools.WindowUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class FloatAmapCornerService {
    /**
     * setState writes both SPUtils and this value; until then it holds null, which showWindow
     * treats as off.
     */
    val stateLiveData = MutableLiveData<Boolean>()

    val state: LiveData<Boolean>
        get() = stateLiveData

    /**
     * Holds null until setColorMode runs; FloatAmapCorner treats null as mode 0.
     */
    val colorModeLiveData = MutableLiveData<Int>()

    val colorMode: LiveData<Int>
        get() = colorModeLiveData

    companion object {
        /**
         * Created on first access and shared afterwards.
         */
        val instance by lazy { FloatAmapCornerService() }
        /**
         * The JVM name keeps this method from clashing with the getInstance getter generated for
         * the instance property.
         */
        @JvmName("instanceOf")
        fun getInstance(): FloatAmapCornerService = instance
    }

    /**
     * A single Timer runs both daily tasks on its own background thread.
     */
    private val timer = Timer()

    fun setColorMode(mode: Int) {
        SPUtils.getInstance().put("key_float_amap_corner_color_mode", mode)
        // LiveData's value setter must run on the main thread, so setColorMode and setState must
        // be called there.
        colorModeLiveData.value = mode
    }

    fun setState(state: Boolean) {
        SPUtils.getInstance().put("key_float_amap_corner_state", state)
        stateLiveData.value = state
    }

    // 显示浮窗
    fun showWindow(x: Int, y: Int, width: Int, height: Int) {
        if (state.value != true) return
        if (WindowUtil.fullScreenWindow || WindowUtil.navigationHiddenWindow) return
        // Placement needs all three checks to pass; if any fails, the window is neither added nor
        // moved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGrantedDrawOverlays()) return
        // 添加或更新悬浮窗
        FloatAmapCornerWindow.placeWindow(x, y, width, height)
    }

    /**
     * Schedules the two daily alarms at today's sunrise and sunset for the saved location ("lat",
     * "lng"), so the corners switch colour then. Without a saved location nothing is scheduled.
     */
    fun startAlarm() {
        val lat = SPUtils.getInstance().getString("lat")
        val lng = SPUtils.getInstance().getString("lng")
        if (lat.isBlank() || lng.isBlank()) return
        val now = Date(System.currentTimeMillis())
        val sunrise = SunRiseSet.sunriseTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), now)
        val sunset = SunRiseSet.sunsetTime(BigDecimal(lng.toDouble()), BigDecimal(lat.toDouble()), now)
        // The period is 86,400,000 ms, one day. Only the first run uses the computed time; later
        // runs repeat every 24 h from it without recomputing sunrise or sunset.
        if (sunrise != null) timer.scheduleAtFixedRate(SunriseAlarmTask(), nextTimeOf(sunrise), 24 * 60 * 60 * 1000L)
        if (sunset != null) timer.scheduleAtFixedRate(SunsetAlarmTask(), nextTimeOf(sunset), 24 * 60 * 60 * 1000L)
    }

    // The next moment at "HH:mm": today, or tomorrow when that time has passed.
    private fun nextTimeOf(hourAndMinute: String): Date {
        val parts = hourAndMinute.split(":")
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            set(Calendar.MINUTE, parts[1].toInt())
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Example: at 19:00 with sunset "18:45", today's 18:45 has passed, so the first run is
        // tomorrow at 18:45. A time equal to now also moves to the next day.
        if (calendar.timeInMillis <= System.currentTimeMillis()) calendar.add(Calendar.DAY_OF_MONTH, 1)
        return calendar.time
    }

    class SunriseAlarmTask : TimerTask() {
        override fun run() {
            // The Timer thread only launches a coroutine in CommonScope's scope, which posts the
            // event. Both tasks post the same event, and the view works out light or dark on its
            // own.
            CommonScope.scope().launch {
                EventBus.getDefault().post(EventSunRiseStateChange())
            }
        }
    }

    class SunsetAlarmTask : TimerTask() {
        override fun run() {
            CommonScope.scope().launch {
                EventBus.getDefault().post(EventSunRiseStateChange())
            }
        }
    }
}
