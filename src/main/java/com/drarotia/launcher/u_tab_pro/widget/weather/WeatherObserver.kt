/*
 * Updates a weather widget's views each time the observed value changes. The constructor's variant
 * decides which widget class the element is cast to. Variants 0 and 1 fill the binding's
 * temperature, condition, city and icon directly. Variant 2 and any other value pass the value to
 * a static update method of the matching element class. The observed value is expected to be a
 * Weather.WeatherInfo or null.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import android.content.Context
import androidx.lifecycle.Observer
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement

/**
 * The variant must match the element's real class: 0 for Weather3x2x01Element, 1 for
 * Weather3x3x01Element, 2 for Weather2x2x01Element and any other value for Weather3x4x01Element,
 * otherwise the cast in onChanged throws ClassCastException.
 */
class WeatherObserver(
    private val element: AbsBaseWidgetElement,
    private val context: Context,
    private val variant: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (variant) {
            0 -> {
                val element = element as Weather3x2x01Element
                // This is a nullable cast, so null passes through to the placeholder branch, but a
                // non-null value that is not a WeatherInfo throws.
                val weatherInfo = t as Weather.WeatherInfo?
                val weatherIcon = element.weatherIcon
                with(element.binding) {
                    if (weatherInfo != null) {
                        tvTemperature.text = "${weatherInfo.temperature}℃"
                        tvWeather.text = weatherInfo.weatherName
                        tvLocation.text = weatherInfo.city
                        // Maps the numeric weather type to one of the icon URLs, for example type
                        // 12 or 59 picks weather4 and type 0 or 66 picks weather10. Values outside
                        // every listed range, such as 68 or a negative number, give an empty
                        // string, and a null weatherIcon makes every matched branch null.
                        val weatherIconUrl = when (val weatherTypeValue = weatherInfo.weatherTypeValue) {
                            1 -> weatherIcon?.weather1
                            in 2..4 -> weatherIcon?.weather2
                            5 -> weatherIcon?.weather3
                            in 6..18, 59 -> weatherIcon?.weather4
                            in 19..22 -> weatherIcon?.weather5
                            in 23..45 -> weatherIcon?.weather6
                            in 46..54 -> weatherIcon?.weather7
                            in 55..58 -> weatherIcon?.weather8
                            in 60..65 -> weatherIcon?.weather8
                            in 66..67 -> weatherIcon?.weather10
                            0 -> weatherIcon?.weather10
                            else -> ""
                        }
                        ivIcon.load(weatherIconUrl)
                    } else {
                        // With no info, shows the unknown text, leaves the condition blank, puts
                        // the location-permission string where the city goes and loads the
                        // weather10 icon.
                        tvTemperature.text = context.getString(R.string.unknown)
                        tvWeather.text = ""
                        tvLocation.text = context.getString(R.string.weather_permission_location)
                        ivIcon.load(weatherIcon?.weather10)
                    }
                }
            }

            1 -> {
                // Uses the same mapping and placeholder logic as variant 0, applied to the 3x3
                // element's binding.
                val element = element as Weather3x3x01Element
                val weatherInfo = t as Weather.WeatherInfo?
                val weatherIcon = element.weatherIcon
                with(element.binding) {
                    if (weatherInfo != null) {
                        tvTemperature.text = "${weatherInfo.temperature}℃"
                        tvWeather.text = weatherInfo.weatherName
                        tvLocation.text = weatherInfo.city
                        val weatherIconUrl = when (val weatherTypeValue = weatherInfo.weatherTypeValue) {
                            1 -> weatherIcon?.weather1
                            in 2..4 -> weatherIcon?.weather2
                            5 -> weatherIcon?.weather3
                            in 6..18, 59 -> weatherIcon?.weather4
                            in 19..22 -> weatherIcon?.weather5
                            in 23..45 -> weatherIcon?.weather6
                            in 46..54 -> weatherIcon?.weather7
                            in 55..58 -> weatherIcon?.weather8
                            in 60..65 -> weatherIcon?.weather8
                            in 66..67 -> weatherIcon?.weather10
                            0 -> weatherIcon?.weather10
                            else -> ""
                        }
                        ivIcon.load(weatherIconUrl)
                    } else {
                        tvTemperature.text = context.getString(R.string.unknown)
                        tvWeather.text = ""
                        tvLocation.text = context.getString(R.string.weather_permission_location)
                        ivIcon.load(weatherIcon?.weather10)
                    }
                }
            }

            // Variant 2 and the fallback hand the view updates to the element classes' own static
            // methods, passing the same nullable WeatherInfo.
            2 -> Weather2x2x01Element.updateWeather(
                element as Weather2x2x01Element,
                context,
                t as Weather.WeatherInfo?
            )

            else -> Weather3x4x01Element.updateViews(
                element as Weather3x4x01Element,
                context,
                t as Weather.WeatherInfo?
            )
        }
    }
}
