/*
 * Drives three parts of a Calendar4x5x01Element from one class: mode 0 shows weather, mode 1 shows
 * the week day, and any other mode shows the lunar month. Each mode expects a different emitted
 * type: a nullable WeatherInfo, an Int, and a CalendarChineseEvent respectively. Passing the wrong
 * mode for a source throws at the cast.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import android.content.Context
import androidx.lifecycle.Observer
import com.sf.base.Weather
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent
import com.drarotia.launcher.theme.component.R

class Calendar4x5x01WeatherObserver(
    private val element: Calendar4x5x01Element,
    private val context: Context,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val weather = value as Weather.WeatherInfo?

                element.binding.apply {
                    weather?.let {
                        tvTemperature.text = "气温 ${it.temperature}℃、${it.weatherName}"
                        // A null or empty city is replaced by a fixed message, so the label is
                        // never left blank.
                        tvLocation.text = if (!it.city.isNullOrEmpty()) it.city else "未获取到位置信息"

                        // Buckets weatherTypeValue into icon slots. For example, 3 loads weather2,
                        // 59 joins 6..18 in weather4, 0 or 66 loads weather10, and 70 falls to
                        // else, which loads an empty string.
                        when (it.weatherTypeValue) {
                            1 -> ivWeatherIcon.load(element.weatherIcon?.weather1)
                            in 2..4 -> ivWeatherIcon.load(element.weatherIcon?.weather2)
                            5 -> ivWeatherIcon.load(element.weatherIcon?.weather3)
                            in 6..18, 59 -> ivWeatherIcon.load(element.weatherIcon?.weather4)
                            in 19..22 -> ivWeatherIcon.load(element.weatherIcon?.weather5)
                            in 23..45 -> ivWeatherIcon.load(element.weatherIcon?.weather6)
                            in 46..54 -> ivWeatherIcon.load(element.weatherIcon?.weather7)
                            in 55..58, in 60..65 -> ivWeatherIcon.load(element.weatherIcon?.weather8)
                            in 66..67, 0 -> ivWeatherIcon.load(element.weatherIcon?.weather10)
                            else -> ivWeatherIcon.load("")
                        }
                    } ?: run {
                        tvTemperature.text = context.getString(R.string.temperature_unknown)
                        tvLocation.text = context.getString(R.string.location_info_not_available)
                        // With no weather data, the icon uses the same weather10 slot as codes 0,
                        // 66 and 67.
                        ivWeatherIcon.load(element.weatherIcon?.weather10)
                    }
                }
            }

            1 -> {
                val index = value as Int
                element.binding.tvWeek.text = context.resources.getStringArray(R.array.weeks)[index]
            }

            else -> {
                // Any other mode must emit a non-null CalendarChineseEvent, or this cast throws.
                val chineseEvent = value as CalendarChineseEvent

                // When huangLi is null, tvLunar keeps whatever text it had before.
                chineseEvent.huangLi?.let { huangLi ->
                    val yinli = huangLi.yinli
                    // Keep only the part after the lunar year marker.
                    val monthIndex = yinli.indexOf("年")
                    // Given a yinli of the form "X年Y", month becomes "Y". With no marker present,
                    // the whole string is passed through.
                    val month = if (monthIndex != -1) {
                        huangLi.yinli.substring(monthIndex + 1)
                    } else {
                        huangLi.yinli
                    }
                    // The resource string formats the extracted month into the final lunar label.
                    element.binding.tvLunar.text = context.getString(R.string.lunar_calendar_month, month)
                }
            }
        }
    }
}
