/*
 * Updates a WeatherView's date or weekday label when observed data changes. The order of the
 * public constructor's arguments picks the mode: (weatherView, context) gives the weekday mode,
 * and (context, weatherView) gives the date mode.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.theme.component.R

class WeatherLabelObserver private constructor(
    private val mode: Int,
    private val weatherView: WeatherView,
    private val context: Context
) : Observer<Any?> {

    constructor(weatherView: WeatherView, context: Context) : this(1, weatherView, context)

    constructor(context: Context, weatherView: WeatherView) : this(0, weatherView, context)

    override fun onChanged(data: Any?) {
        // Mode 0 refreshes the date label, any other mode the weekday label
        when (mode) {
            0 -> {
                // The date mode ignores the emitted value and formats the current time with the
                // month-day pattern.
                val dateFormat = TimeUtils.getSafeDateFormat(context.getString(R.string.date_format_month_day))
                weatherView.binding.tvDate.text = TimeUtils.getNowString(dateFormat)
            }

            else -> {
                // The emitted value must be an Int index inside the weeks array, or the cast or
                // the lookup throws.
                val index = data as Int
                val weekString = context.resources.getStringArray(com.drarotia.launcher.R.array.weeks)[index]
                weatherView.binding.tvWeek.text = weekString
            }
        }
    }
}
