/*
 * Works exactly like WeatherErrorLoaderFirst: it sets the same weather-error drawable as the Glide
 * error image and returns the resulting builder.
 */
package com.drarotia.launcher.theme.component.widget.weather

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal object WeatherErrorLoaderSecond :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> =
        load.error(R.drawable.svg_icon_weather_error)
}
