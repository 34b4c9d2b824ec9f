/*
 * Writes weather data from an observed source into one of three widget element layouts, chosen
 * once by the constructor's weatherType. Each branch casts the incoming value to
 * Weather.WeatherInfo? and the element to its matching class, then fills the temperature and
 * location text and loads an icon picked from ranges of weatherTypeValue, with a placeholder
 * drawable while loading. A null value puts fallback text in place and loads weather10. The casts
 * are preconditions: an element of another class or a non-null value of another type throws
 * ClassCastException.
 */
package com.drarotia.launcher.theme.component.widget.weather

import android.content.Context
import androidx.lifecycle.Observer
import com.sf.base.Weather
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.theme.component.R

/**
 * Shows weather updates on a weather element.
 * [weatherType] selects the element: 0 for 2x2x02, 1 for 2x2x03, anything else for 4x2x01.
 */
class WeatherObserver(

    private val element: AbsBaseWidgetElement,
    private val context: Context,
    private val weatherType: Int
) : Observer<Any?> {
    /**
     * Only the branch matching weatherType runs, and each branch rewrites all the views it uses,
     * so every call replaces what an earlier call showed.
     */
    override fun onChanged(t: Any?) {
        when (weatherType) {
            0 -> {
                // A nullable cast, so null passes through to the fallback path below. The cast
                // also smart-casts t for the rest of the branch.
                t as Weather.WeatherInfo?
                element as Weather2x2x02Element
                // weatherIcon is read through safe calls, so if it is null every chosen url is
                // null as well.
                val weatherIcons = element.weatherIcon
                val binding = element.getBinding()
                if (t != null) {
                    binding.tvTemperature.text = "${t.temperature}℃"
                    binding.tvLocation.text = t.city
                    // Picks the icon for the weather type value
                    val url = when (t.weatherTypeValue) {
                        // Example: weatherTypeValue 3 falls in 2 until 5 (2 to 4) and gives
                        // weather2. 59 gives weather4 because it is listed with 6 until 19. 0
                        // gives weather10. Values such as 68 or negatives fall to else and give an
                        // empty url.
                        1 -> weatherIcons?.weather1
                        in 2 until 5 -> weatherIcons?.weather2
                        5 -> weatherIcons?.weather3
                        in 6 until 19, 59 -> weatherIcons?.weather4
                        in 19 until 23 -> weatherIcons?.weather5
                        in 23 until 46 -> weatherIcons?.weather6
                        in 46 until 55 -> weatherIcons?.weather7
                        in 55 until 59 -> weatherIcons?.weather8
                        in 60 until 66 -> weatherIcons?.weather8
                        in 66 until 68, 0 -> weatherIcons?.weather10
                        else -> ""
                    }
                    // The placeholder is shown until the url loads.
                    binding.ivIcon.load(url) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                } else {
                    // With no data, placeholder text replaces the old reading and the icon falls
                    // back to weather10, the same icon used for value 0.
                    binding.tvTemperature.text = "--"
                    binding.tvLocation.text = context.getString(R.string.location_not_obtained)
                    binding.ivIcon.load(weatherIcons?.weather10) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                }
            }
            // Same mapping as branch 0 on a Weather2x2x03Element. Only the no-data location string
            // differs.
            1 -> {
                t as Weather.WeatherInfo?
                element as Weather2x2x03Element
                val weatherIcons = element.weatherIcon
                val binding = element.getBinding()
                if (t != null) {
                    binding.tvTemperature.text = "${t.temperature}℃"
                    binding.tvLocation.text = t.city
                    // Picks the icon for the weather type value
                    val url = when (t.weatherTypeValue) {
                        1 -> weatherIcons?.weather1
                        in 2 until 5 -> weatherIcons?.weather2
                        5 -> weatherIcons?.weather3
                        in 6 until 19, 59 -> weatherIcons?.weather4
                        in 19 until 23 -> weatherIcons?.weather5
                        in 23 until 46 -> weatherIcons?.weather6
                        in 46 until 55 -> weatherIcons?.weather7
                        in 55 until 59 -> weatherIcons?.weather8
                        in 60 until 66 -> weatherIcons?.weather8
                        in 66 until 68, 0 -> weatherIcons?.weather10
                        else -> ""
                    }
                    binding.ivIcon.load(url) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                } else {
                    binding.tvTemperature.text = "--"
                    // This layout uses location_info_not_available, whereas the other two layouts
                    // use location_not_obtained.
                    binding.tvLocation.text = context.getString(R.string.location_info_not_available)
                    binding.ivIcon.load(weatherIcons?.weather10) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                }
            }
            else -> {
                // Also reached for any weatherType other than 0 or 1, including negative values,
                // so those values require a Weather4x2x01Element.
                t as Weather.WeatherInfo?
                element as Weather4x2x01Element
                val weatherIcons = element.weatherIcon
                val binding = element.getBinding()
                if (t != null) {
                    binding.tvTemperature.text = "${t.temperature}℃"
                    // Only this layout has a tvWeather view, filled with the weather name.
                    binding.tvWeather.text = t.weatherName
                    binding.tvLocation.text = t.city
                    // Picks the icon for the weather type value
                    val url = when (t.weatherTypeValue) {
                        1 -> weatherIcons?.weather1
                        in 2 until 5 -> weatherIcons?.weather2
                        5 -> weatherIcons?.weather3
                        in 6 until 19, 59 -> weatherIcons?.weather4
                        in 19 until 23 -> weatherIcons?.weather5
                        in 23 until 46 -> weatherIcons?.weather6
                        in 46 until 55 -> weatherIcons?.weather7
                        in 55 until 59 -> weatherIcons?.weather8
                        in 60 until 66 -> weatherIcons?.weather8
                        in 66 until 68, 0 -> weatherIcons?.weather10
                        else -> ""
                    }
                    binding.ivIcon.load(url) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                } else {
                    // This layout shows "N/A" where the smaller layouts show "--".
                    binding.tvTemperature.text = "N/A"
                    // Cleared so that a weather name from an earlier update does not stay next to
                    // the no-data text.
                    binding.tvWeather.text = ""
                    binding.tvLocation.text = context.getString(R.string.location_not_obtained)
                    binding.ivIcon.load(weatherIcons?.weather10) {
                        placeholder(R.drawable.ic_init_theme_element_weather_placeholder)
                    }
                }
            }
        }
    }
}
