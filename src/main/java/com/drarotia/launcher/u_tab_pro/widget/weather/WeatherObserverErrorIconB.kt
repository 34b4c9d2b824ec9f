package com.drarotia.launcher.u_tab_pro.widget.weather

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

/**
 * Shows the weather error icon when the image fails to load.
 */
internal object WeatherObserverErrorIconB : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Sets the error drawable and leaves the rest of the request unchanged.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(R.drawable.icon_weather_error_80)
    }
}
