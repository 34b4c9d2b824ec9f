/*
 * Reacts to LiveData changes for a navigation bar element, choosing its behaviour by the type
 * fixed at construction rather than by the value's class. Type 0 resets the cached album state and
 * reloads the cover. Type 1 renders the weather text and icon. Every other type forwards the value
 * as a music update. The type must match the LiveData the observer is attached to, because the
 * casts throw otherwise.
 */
package com.drarotia.launcher.theme.component.widget.bar

import androidx.lifecycle.Observer
import com.sf.base.Weather
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.music.bean.QQMusicUpdateState

class NavigationBar02ElementObserver(
    private val element: NavigationBar02Element,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                element.currentAlbumUrl = ""
                element.albumBitmap = null
                element.binding.ivMusicCover.load(element.coverUrl, 6)
            }

            1 -> {

                val weather = value as Weather.WeatherInfo?
                val weatherIcon = element.weatherIcon
                when (weather) {
                    null -> {
                        element.binding.tvWeatherTemperature?.run { text = "--" }
                        element.binding.ivWeatherIcon?.load(weatherIcon?.weather10)
                    }

                    else -> {
                        element.binding.tvWeatherTemperature?.run { text = "${weather.temperature}℃" }
                        // Maps weatherTypeValue to one of the element's icon URLs, so 20 falls in
                        // 19..22 and picks weather5; 59 joins weather4, both 55..58 and 60..65 use
                        // weather8, and unlisted values give an empty string.
                        val url = when (weather.weatherTypeValue) {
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
                        }
                        val iconView = element.binding.ivWeatherIcon
                        if (iconView != null) {
                            iconView.load(url)
                        } else {
                            // 没有天气图标控件时温度显示为 --
                            element.binding.tvWeatherTemperature?.run { text = "--" }
                        }
                    }
                }
            }

            else -> {
                // The cast is non-null, so a null value throws here.
                element.updateMusicInfo(value as QQMusicUpdateState)
            }
        }
    }
}
