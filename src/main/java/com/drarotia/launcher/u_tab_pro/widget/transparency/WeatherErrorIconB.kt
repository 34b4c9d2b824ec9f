/*
 * A Glide request step that sets icon_weather_error_24 as the error image and returns the builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.transparency

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object WeatherErrorIconB : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(requestBuilder: RequestBuilder<*>) =
        requestBuilder.error( R.drawable.icon_weather_error_24)
}
