/*
 * Shows the clock-and-calendar lock screen. initViews inflates the layout and caches its views.
 * When the base context is a LifecycleOwner, it also subscribes to the shared time and calendar
 * LiveData, so the clock, lunar line and selected date follow them. The hosting window also calls
 * updateData directly.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.R
import com.jalnerix.calendar.bean.DateInfo
import com.jalnerix.calendar.view.SingleCalendarView
import com.drarotia.launcher.service.system.SystemService
import java.util.Calendar

class LockScreenLayout(context: Context, attrs: AttributeSet?) : BaseLockScreenLayout(context, attrs) {

    private var timeView: TextView? = null
    private var dateView: TextView? = null
    private var lunarView: TextView? = null
    private var calendarView: SingleCalendarView? = null

    override fun initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.layout_lock_screen, this).apply {
            timeView = findViewById(R.id.tvTime)
            dateView = findViewById(R.id.tvDate)
            lunarView = findViewById(R.id.tvLunar)
            calendarView = findViewById(R.id.single_calendar_view)
        }

        // Without a LifecycleOwner base context no observers are registered, so the texts change
        // only through outside calls to updateData.
        if ((context as ContextWrapper).baseContext is LifecycleOwner) {
            SystemService.getInstance().timeService.timeMillisLive.observe((context as ContextWrapper).baseContext as LifecycleOwner) {
                // The emitted millis are not used; each tick formats the current system time.
                timeView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
            }
            SystemService.getInstance().calendarService.chineseEvent.observe((context as ContextWrapper).baseContext as LifecycleOwner) {
                updateData(it?.huangLi)

                // Each calendar event also reselects today's date in the calendar view.
                val currentDate = Calendar.getInstance()
                val date = DateInfo().toDate(currentDate)
                calendarView?.setSelectedDate(date)
            }
        }
    }

    override fun updateData(li: Wuxing.HuangLi?) {
        li?.apply {
            val yinli = this.yinli.toString()
            // When the year marker is found, everything after the character at that index is kept;
            // for example, a marker at index 4 keeps the text from index 5. Otherwise the first
            // six characters are dropped. A null HuangLi leaves all three texts unchanged.
            val indexOf = yinli.indexOf(context.getString(R.string.year))
            val text = if (indexOf != -1) {
                "${context.getString(R.string.str_lunar_calendar)}${yinli.substring(indexOf + 1)}"
            } else {
                context.getString(R.string.str_lunar_calendar) + yinli.substring(6)
            }
            lunarView?.text = text
            dateView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy.MM.dd"))
            timeView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        }
    }
}
