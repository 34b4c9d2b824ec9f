package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

/**
 * Observer of the 2x2 calendar card. Mode 0 takes the time tick (a Long) and shows the day of the
 * month and the year-month line; any other mode takes the week-day index (an Int into
 * R.array.weeks) and shows the week day.
 */
class CalendarTextObserver(
    private val element: Calendar2x2x02Element,
    private val context: Context,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                // The text comes from the current clock; the value only signals the tick.
                it as Long
                element.binding.tvDay.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("dd"))
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(context.getString(R.string.date_format_year_month))
                )
            }
            else -> {
                val index = it as Int
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[index]
            }
        }
    }
}
