/*
 * Configures a Glide request the same way as WeatherErrorIconLoader, setting
 * svg_icon_nav_weather_error as its error drawable.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal object WeatherErrorIconLoaderSecond : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_nav_weather_error)
    }
}
