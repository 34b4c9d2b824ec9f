/*
 * Updates a Calendar3x1x01Element's binding when observed data changes, writing either the
 * month-day date or the weekday name. Which of the two it writes is fixed by the constructor: the
 * (context, element) order selects mode 0, and the (element, context) order selects mode 1.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

class DateWeekObserver : Observer<Any> {

    /**
     * Set only by the constructor that was chosen, and never changed afterwards.
     */
    private val mode: Int
    private val context: Context
    private val element: Calendar3x1x01Element

    constructor(context: Context, element: Calendar3x1x01Element) {
        this.mode = 0
        this.context = context
        this.element = element
    }

    constructor(element: Calendar3x1x01Element, context: Context) {
        this.mode = 1
        this.context = context
        this.element = element
    }

    // Mode 0 receives the time and refreshes the date, any other mode receives the weekday index
    override fun onChanged(o: Any) {
        when (this.mode) {
            0 -> {
                // The value is only cast, so a non-Long throws a ClassCastException; the text
                // itself is built from the current time, not from the value.
                o as Long
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(context.getString(R.string.date_format_month_day))
                )
            }
            else -> {
                // The value is used directly as an index into the weeks array, so 0 gives the
                // first entry and an out-of-range value throws.
                val index = o as Int
                element.binding.tvWeek.text =
                    context.resources.getStringArray(com.drarotia.launcher.R.array.weeks)[index]
            }
        }
    }
}
