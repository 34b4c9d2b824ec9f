/*
 * Observes either weather or time, and updates one of two different widgets. Mode 0 treats the
 * element as a Calendar3x2x03Element and shows temperature and an icon from the emitted
 * WeatherInfo. Any other mode treats it as a Calendar4x5x01Element and rewrites the day and month
 * from the current clock. The caller must pair each mode with the matching element type, or the
 * casts throw.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Weather
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement

/**
 * Typed as the base class so one constructor can serve both widgets; onChanged relies on mode to
 * know the concrete type.
 */
class WeatherDateObserver(private val element: AbsBaseWidgetElement, private val mode: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (mode) {
            0 -> {
                val element = element as Calendar3x2x03Element
                val weatherInfo = it as Weather.WeatherInfo?
                weatherInfo?.let { weatherInfo ->
                    element.binding.tvTemperature.text = "${weatherInfo.temperature}℃"
                    // Uses the same code-to-icon buckets as Calendar4x5x01WeatherObserver. For
                    // example, 20 loads weather5 and 50 loads weather7.
                    when (weatherInfo.weatherTypeValue) {
                        1 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather1)
                        }
                        in 2..4 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather2)
                        }
                        5 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather3)
                        }
                        in 6..18, 59 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather4)
                        }
                        in 19..22 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather5)
                        }
                        in 23..45 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather6)
                        }
                        in 46..54 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather7)
                        }
                        in 55..58 -> {
                            // This range and 60..65 below both load weather8, so 59 is the only
                            // gap between them and it is handled by the weather4 branch.
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather8)
                        }
                        in 60..65 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather8)
                        }
                        in 66..67, 0 -> {
                            element.binding.ivWeatherIcon.load(element.weatherIcon?.weather10)
                        }
                        else -> {
                            // Codes outside every listed range, such as 68 or negatives, load an
                            // empty string.
                            element.binding.ivWeatherIcon.load("")
                        }
                    }
                } ?: run {
                    // A null emission shows a fixed "N/A" and the weather10 icon instead of
                    // keeping old values.
                    element.binding.tvTemperature.text = "N/A"
                    element.binding.ivWeatherIcon.load(element.weatherIcon?.weather10)
                }
            }
            else -> {
                // The cast throws for any other element type. Because element is a private val, it
                // also smart-casts element for the binding calls below.
                element as Calendar4x5x01Element
                // The emitted value must be a Long, though only the current time is used.
                val int = it as Long
                // "d" gives the unpadded day of month and "/M" the unpadded month, so the 7th of
                // March shows "7" and "/3".
                element.binding.tvDay.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("d")
                )
                element.binding.tvMonth.text = TimeUtils.getNowString(
                    TimeUtils.getSafeDateFormat("/M")
                )
            }
        }
    }
}
