/*
 * Does the same as WeatherObserverErrorIconLoader: it sets the same weather error drawable on a
 * Glide request and returns the resulting builder.
 */
package com.drarotia.launcher.theme.component.widget.calendar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal object WeatherObserverErrorIconLoader2 : (RequestBuilder<*>) -> RequestBuilder<*> {


    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.error(R.drawable.svg_icon_weather_error_3)
    }
}
