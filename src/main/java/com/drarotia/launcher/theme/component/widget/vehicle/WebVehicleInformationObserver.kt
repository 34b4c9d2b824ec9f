/*
 * Feeds the web-based vehicle widget through setJsData, choosing its handling by mode. Mode 0
 * calls VehicleInformTool's speed, remaining-mileage and tyre getters, passing the theme plugin's
 * style to the latter two. Modes 1 and 2 share element state (fallbackText, speed, currentIndex)
 * to decide which speed source is pushed as current_speed. Mode 3 pushes remaining mileage, and
 * any other mode turns weather data into an icon and a temperature.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import androidx.lifecycle.Observer
import com.sf.base.Weather
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.map.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager

class WebVehicleInformationObserver(
    private val element: WebVehicleInformationElement,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                val boolean = data as Boolean
                VehicleInformTool.run {
                    getVehicleCurrentSpeed()
                    getRemainingMileageInfo(element.themePlugin?.getStyle())
                    getTyreInfo(element.themePlugin?.getStyle())
                }
            }
            1 -> {
                val string = data as String
                // fallbackText is stored for every String, including ones not pushed below,
                // because the map branch reads it to decide whether it may push.
                element.fallbackText = string
                // A "--" or "0" is held back while a positive map speed sits in currentIndex, e.g.
                // "0" with currentIndex 40 pushes nothing. A real value is saved as speed and
                // pushed, and a placeholder with currentIndex 0 or less is pushed as is.
                when {
                    (string == "--" || string == "0") && element.currentIndex > 0 -> {}
                    string != "--" && string != "0" -> {
                        element.speed = string
                        element.setJsData("current_speed", string)
                    }
                    else -> {
                        element.setJsData("current_speed", string)
                    }
                }
            }
            2 -> {
                val aMapBean = data as AMapBean
                // Map updates are ignored when the map source's package is not installed, which
                // leaves speed and currentIndex unchanged.
                if (!MapManager.instance.getSource().isPackageInstalled()) return
                val currentSpeed = aMapBean.curSpeed
                // Negative speeds are clamped to 0, e.g. -5 becomes 0. The result is stored as
                // text in speed and as a number in currentIndex, which mode 1 compares against.
                val speed = if (currentSpeed < 0) 0 else currentSpeed
                element.speed = speed.toString()
                element.currentIndex = speed
                // The map speed reaches JS only while the String source shows "--" or "0", so a
                // real String reading wins.
                if (element.fallbackText == "--" || element.fallbackText == "0"){
                    element.setJsData("current_speed", speed.toString())
                }
            }
            3 -> {
                val string = data as String
                // A "--" is still pushed to JS but does not replace the last stored
                // remainingMileage.
                if (string != "--") {
                    element.remainingMileage = string
                }
                element.setJsData("remaining_mileage", string)
            }
            else -> {
                val weatherInfo = data as Weather.WeatherInfo?
                val weatherIcon = element.sourceBean?.weatherIcon
                // Each type value or range selects one weatherIcon field. A null WeatherInfo
                // matches no arm and falls to else, and a missing sourceBean or field also ends as
                // "" through the elvis.
                val icon: String = when (weatherInfo?.weatherTypeValue) {
                    1 -> weatherIcon?.weather1
                    in 2..4 -> weatherIcon?.weather2
                    5 -> weatherIcon?.weather3
                    in 6..18, 59 -> weatherIcon?.weather4
                    in 19..22 -> weatherIcon?.weather5
                    in 23..45 -> weatherIcon?.weather6
                    in 46..54 -> weatherIcon?.weather7
                    in 55..58 -> weatherIcon?.weather8
                    in 60..65 -> weatherIcon?.weather8
                    in 66..67, 0 -> weatherIcon?.weather10
                    else -> ""
                } ?: ""
                // The temperature falls back to "--" when weatherInfo or its temperature is null.
                element.setJsData("outdoor_temperature", weatherInfo?.temperature ?: "--")
                element.setJsData("weather_icon", icon)
            }
        }
    }
}
