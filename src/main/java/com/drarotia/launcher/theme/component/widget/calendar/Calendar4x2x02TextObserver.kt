/*
 * Serves two different widgets from one class. A Calendar4x2x02Element built with context first
 * gets mode 1, which writes the date. A Calendar3x3x01Element built with element first gets mode
 * 0, which writes the week day. Note that the mode numbers are reversed compared with the sibling
 * date observers.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.theme.component.R

class Calendar4x2x02TextObserver private constructor(private val mode: Int) : Observer<Any?> {
    private lateinit var context: Context
    /**
     * Held as the common base type and cast back in onChanged. Each cast only succeeds because the
     * constructor that stored this element also fixed the matching mode.
     */
    private lateinit var element: AbsBaseWidgetElement

    constructor(context: Context, element: Calendar4x2x02Element) : this(1) {
        this.context = context
        this.element = element
    }

    constructor(element: Calendar3x3x01Element, context: Context) : this(0) {
        this.context = context
        this.element = element
    }

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                // Emitted Ints index the weeks array, so they must stay within its bounds.
                val element = this.element as Calendar3x3x01Element
                val int = it as Int
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[int]
            }
            else -> {
                val element = this.element as Calendar4x2x02Element
                // The Long is required by the cast but not read; the date text reflects the moment
                // of the callback.
                val second = it as Long
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        context.getString(R.string.date_format_month_day)
                    )
                )
            }

        }
    }
}
