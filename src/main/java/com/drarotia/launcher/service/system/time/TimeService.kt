/*
 * Publishes the current time in milliseconds and a Monday-based weekday index as LiveData. After
 * init, a coroutine calls refresh every two seconds. The many public properties are aliases of the
 * same two MutableLiveData objects, so every alias sees the same updates. refresh assigns values
 * with LiveData's setValue, which is allowed only on the main thread.
 */
package com.drarotia.launcher.service.system.time

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.system.SystemService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar

class TimeService {
    val timeMillis = MutableLiveData(System.currentTimeMillis())
    val timeMillisLive = timeMillis
    val liveTime = timeMillis
    val historyCurTime = timeMillis
    val time = timeMillis
    val currentTime = timeMillis
    val timeLiveData = timeMillis
    val timeData = timeMillis
    val timeTick = timeMillis
    val date = timeMillis
    val dateLiveData = timeMillis
    val weekDay = MutableLiveData<Int>()
    val weekDayLive = weekDay
    val weekIndex = weekDay
    val weekLiveData = weekDay
    val week = weekDay
    val timeChangeLiveData = timeMillis
    val dateChangeLiveData = timeMillis
    val liveData = timeMillis
    /**
     * Holds the refresh loop so it can be cancelled; each call to init launches a new loop and
     * replaces this reference.
     */
    var job: Job? = null

    fun init(app: App) {
        job = CommonScope.scope().launch {
            while (true) {
                // The first refresh comes two seconds after init; until then the value set at
                // construction is shown.
                delay(2000)
                refresh()
            }
        }
    }

    fun refresh() {
        timeMillis.value = System.currentTimeMillis()
        val timeFormat = "HH:mm"
        val newTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat(timeFormat))
        // With a two-second tick, the "00:00" minute is seen about 30 times, so the lunar refresh
        // repeats during that minute.
        if (newTime == "00:00") {
            SystemService.getInstance().lunarService.refresh()
        }
        val calendar = Calendar.getInstance()
        // Calendar gives Sunday=1 through Saturday=7. Sunday: 1-1=0, remapped to 7, index 6.
        // Monday: 2-1=1, index 0.
        var week = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (week == 0) {
            week = 7
        }
        val index = if (week in 1..7) {
            week - 1
        } else {
            0
        }
        weekDay.value = index
    }
}
