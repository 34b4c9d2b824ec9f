/*
 * Writes either the month/day label or the weekday label of a calendar element. Which one depends
 * on the constructor used, and the two constructors differ only in the order of their arguments.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

class CalendarLabelObserver : Observer<Any> {

    // 0: refreshes the month/day label, 1: refreshes the weekday label
    private val mode: Int
    private val context: Context
    private val element: Calendar3x2x01Element

    constructor(context: Context, element: Calendar3x2x01Element) {
        mode = 0
        this.context = context
        this.element = element
    }

    /**
     * The swapped argument order is the only thing that selects weekday mode.
     */
    constructor(element: Calendar3x2x01Element, context: Context) {
        mode = 1
        this.element = element
        this.context = context
    }

    override fun onChanged(t: Any) {
        when (mode) {
            0 -> {
                // Mode 0 ignores the changed value and formats the current time with the month/day
                // pattern.
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(context.getString(R.string.date_format_month_day))
                )
            }
            else -> {
                // The changed value is used as an index into the weeks array, so it must be an Int
                // from 0 to the array size minus 1.
                element.binding.tvWeek.text =
                    context.resources.getStringArray(com.drarotia.launcher.R.array.weeks)[t as Int]
            }
        }
    }
}
