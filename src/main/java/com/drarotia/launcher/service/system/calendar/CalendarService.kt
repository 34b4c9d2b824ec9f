/*
 * Keeps two LiveData streams: events from the system calendar provider, and an almanac result
 * fetched from a remote tools API. init stores the App and calls resetCursor. resetCursor queries
 * all events, parses them on a background coroutine, and publishes on the main thread the events
 * in progress. A content observer on each new cursor runs the query again after a change.
 * requestHuangLi fetches the almanac no more than once per day unless the stored result lacks
 * huangLi.
 */
package com.drarotia.launcher.service.system.calendar

import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import androidx.core.database.getStringOrNull
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.TimeUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 日历相关服务
 */
class CalendarService {
    /**
     * 日历事件
     */
    val calenderEvents = MutableLiveData<List<CalenderEvent>>(ArrayList())

    /**
     * 农历日历
     * 通过 [requestHuangLi] 请求
     */
    val chineseEvent = MutableLiveData<CalendarChineseEvent>()
    /**
     * These three read-only views all expose the same value as chineseEvent.
     */
    val chineseEventObservable: LiveData<CalendarChineseEvent> = chineseEvent
    val chineseEventLiveData: LiveData<CalendarChineseEvent> = chineseEvent
    val calendarEvent: LiveData<CalendarChineseEvent> = chineseEvent

    /**
     * While this is null, resetCursor only closes the old cursor and leaves the events unchanged.
     */
    var app: App? = null
    private var cursor: Cursor? = null
    private var refreshJob: Job? = null

    fun init(app: App?) {
        this.app = app
        resetCursor()
    }

    /**
     * 重置查询指针
     */
    internal fun resetCursor() {
        // Releases the previous cursor before it is replaced; if the query returns null, cursor
        // stays null and no refresh or observer is set up.
        cursor?.close()
        cursor = null
        app?.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI,
            null,
            null,
            null,
            null
        )?.apply {
            cursor = this
            // Cancels any earlier parse so it cannot publish results from a replaced cursor.
            refreshJob?.cancel()
            refreshJob = CommonScope.scope().launch {
                // Reads the field, not the query result, and stops if the field has been cleared.
                val cursor = cursor ?: return@launch
                val temp = ArrayList<CalenderEvent>()
                try {
                    cursor.also {
                        // A fresh query starts before the first row, so this loop visits every row
                        // once.
                        while (it.moveToNext()) {
                            // Missing text values become empty strings.
                            val title = it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.TITLE))
                                ?: ""
                            val desc =
                                it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.DESCRIPTION))
                                    ?: ""
                            val location =
                                it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.EVENT_LOCATION))
                                    ?: ""
                            val eventId =
                                it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.CALENDAR_ID))
                                    ?: ""
                            // The times are read as text and parsed; a null or unparsable value
                            // becomes 0, so the event then fails the in-progress filter below.
                            val startTime =
                                it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.DTSTART))?.toLongOrNull()
                                    ?: 0
                            val endTime =
                                it.getStringOrNull(it.getColumnIndex(CalendarContract.Events.DTEND))?.toLongOrNull()
                                    ?: 0
                            temp.add(
                                CalenderEvent(
                                    title,
                                    desc,
                                    location,
                                    eventId,
                                    startTime,
                                    endTime
                                )
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // On an error, the rows parsed so far are still published.
                    e.printStackTrace()
                }
                withContext(Dispatchers.Main) {
                    val nowMills = TimeUtils.getNowMills()
                    // Keeps only events that are in progress, sorted by start. With now=1000, an
                    // event from 900 to 1100 is kept, but one starting at 1200 is not.
                    calenderEvents.value =
                        temp.filter { it.endTime >= nowMills && it.startTime <= nowMills }
                            .sortedBy { it.startTime }
                }
            }
            // 数据变化时重新查询
            registerContentObserver(object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    super.onChange(selfChange)
                    // The observer is removed before resetCursor runs because resetCursor
                    // registers a new observer on the new cursor.
                    unregisterContentObserver(this)
                    resetCursor()
                }
            })
        }
    }

    private var huangLiJob: Job? = null

    /**
     * These three aliases all call requestHuangLi.
     */
    fun refresh() = requestHuangLi()

    fun loadChineseEvent() = requestHuangLi()

    fun requestChineseEvent() = requestHuangLi()

    fun requestHuangLi() {
        // Skips the request when the stored value is dated today and has huangLi. Yesterday's
        // value, or one without huangLi, triggers a new fetch.
        if (chineseEvent.value?.run {
                TimeUtils.isToday(date) && huangLi != null
            } == true) {
            return
        }
        // Cancels an in-flight fetch so that only the newest request sets the value.
        huangLiJob?.cancel()
        huangLiJob = CommonScope.scope().launch {
            val res = ApiClient.createService(ToolsService::class.java).getHuangLi().invoke()
            withContext(Dispatchers.Main) {
                // Stamps the response with today's date, which the check above compares.
                chineseEvent.value = CalendarChineseEvent(TimeUtils.getNowDate(), res)
            }
        }
    }
}
