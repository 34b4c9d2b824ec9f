/*
 * Fills a Calendar4x2x02Element's weather line in mode 0 and its week-day label in any other mode,
 * both from emitted values.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import androidx.lifecycle.Observer
import com.sf.base.Weather

class Calendar4x2x02WeatherObserver(private val element: Calendar4x2x02Element, private val mode: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                val weatherInfo = it as Weather.WeatherInfo?
                weatherInfo?.let {
                    element.binding.tvWeather.text = "${weatherInfo.city}｜${weatherInfo.weatherName}"
                } ?: run {
                    // A null weather emission shows a placeholder instead of leaving stale text.
                    element.binding.tvWeather.text = "--｜--"
                }
            }
            else -> {
                val int = it as Int
                // Looks the index up in the element's own week list rather than the weeks
                // resource, so the Int must fit that list.
                element.binding.tvWeek.text = element.week[int]
            }
        }
    }
}
