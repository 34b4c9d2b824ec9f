/*
 * Keeps a Calendar3x2x02Element's date or week-day label in step with a source it observes. The
 * constructor's argument order alone sets the mode: context first gives the date observer (mode
 * 0), element first gives the week-day observer (mode 1). Both constructors fill the lateinit
 * fields that onChanged reads.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

// mode 0 shows the month/day text, any other mode shows the week day.
class Calendar3x2x02DateObserver private constructor(private val mode: Int) : Observer<Any?> {
    private lateinit var element: Calendar3x2x02Element
    private lateinit var context: Context

    constructor(context: Context, element: Calendar3x2x02Element) : this(0) {
        this.element = element
        this.context = context
    }

    constructor(element: Calendar3x2x02Element, context: Context) : this(1) {
        this.element = element
        this.context = context
    }

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                // A mode-0 source must emit a Long or this cast throws. The value is otherwise
                // unused, because the text always comes from the current clock.
                val second = it as Long
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        context.getString(R.string.date_format_month_day)
                    )
                )
            }
            else -> {
                val int = it as Int
                // The emitted Int indexes the weeks resource array directly, so it must lie within
                // that array's bounds.
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[int]
            }
        }
    }
}
