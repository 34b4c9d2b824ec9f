/*
 * Writes either the full date or the week day into a Calendar4x2x01Element's binding as its source
 * emits. Argument order picks the mode: context first means date (mode 0), element first means
 * week day (mode 1). Unlike the 3x2 variants, the date uses the standard date format resource.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

class Calendar4x2x01DateObserver private constructor(private val mode: Int) : Observer<Any?> {
    private lateinit var element: Calendar4x2x01Element
    private lateinit var context: Context

    constructor(context: Context, element: Calendar4x2x01Element) : this(0) {
        this.element = element
        this.context = context
    }

    constructor(element: Calendar4x2x01Element, context: Context) : this(1) {
        this.element = element
        this.context = context
    }

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                // The cast requires a Long, but the text is built from the current time and not
                // from this value.
                val second = it as Long
                element.binding.tvDate.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        context.getString(R.string.date_format_standard)
                    )
                )
            }
            else -> {
                val int = it as Int
                // The emitted Int must be a valid index into the weeks array.
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[int]
            }
        }
    }
}
