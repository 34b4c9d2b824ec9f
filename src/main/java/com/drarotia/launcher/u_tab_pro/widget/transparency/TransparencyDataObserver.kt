/*
 * Pushes each observed value into the views of a Transparency5x1x01Element, with the fixed mode
 * deciding which views are written and how the value is read. Mode 0 reads weather info into
 * temperature, description and icon; mode 1 ignores the value and shows today's date; any other
 * mode uses the value as a weekday index.
 */
package com.drarotia.launcher.u_tab_pro.widget.transparency

import android.content.Context
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load

/**
 * mode 0: weather info, mode 1: date, other: day of week index.
 */
class TransparencyDataObserver(
    val element: Transparency5x1x01Element,
    val context: Context,
    val mode: Int,
) : Observer<Any?> {

    /**
     * Swaps the argument order and fixes mode at 1, so an observer built this way only ever writes
     * the date.
     */
    constructor(context: Context, element: Transparency5x1x01Element) : this(element, context, 1)

    override fun onChanged(value: Any?) {

        when (mode) {
            0 -> {
                (value as Weather.WeatherInfo?)?.let {
                    element.binding.tvTemperature.text = "${it.temperature}℃"
                    element.binding.tvWeatherName.text =
                        "${it.weatherName} | ${it.city}"
                    // Maps the type number to one of the element's icon slots: 3 falls in 2 until
                    // 5 and gives weather2, 59 gives weather4, 62 gives weather8, and unmatched
                    // numbers take the else branch; with no weatherIcon, every listed branch
                    // yields null.
                    val weatherIconId = when (it.weatherTypeValue) {
                        1 -> element.weatherIcon?.weather1
                        in 2 until 5 -> element.weatherIcon?.weather2
                        5 -> element.weatherIcon?.weather3
                        in 6 until 19, 59 ->
                            element.weatherIcon?.weather4

                        in 19 until 23 -> element.weatherIcon?.weather5
                        in 23 until 46 -> element.weatherIcon?.weather6
                        in 46 until 55 -> element.weatherIcon?.weather7
                        in 55 until 59,
                        in 60 until 66 -> element.weatherIcon?.weather8

                        in 66 until 68, 0 -> element.weatherIcon?.weather10
                        else -> ""
                    }
                    element.binding.ivWeather.load(weatherIconId)
                } ?: run {
                    // A null value takes this branch, so placeholder texts and the weather10 icon
                    // are shown instead.
                    element.binding.tvTemperature.text = context.getString(R.string.unknown)
                    element.binding.tvWeatherName.text = context.getString(R.string.weather_permission_location)
                    element.binding.ivWeather.load(
                        element.weatherIcon?.weather10
                    )
                }
            }

            1 -> {
                // Each change reformats the current time with the localized month-day pattern.
                val dateStr = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat(
                        context.getString(com.drarotia.launcher.theme.component.R.string.date_format_month_day)
                    )
                )
                element.binding.tvDate.text = dateStr
            }

            else -> {
                // The value must be an Int inside the bounds of the weeks array, or this line
                // throws.
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[value as Int]
            }
        }
    }
}
