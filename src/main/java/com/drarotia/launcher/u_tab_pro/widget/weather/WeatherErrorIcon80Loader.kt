/*
 * Glide request transform that makes a failed load show the weather error drawable.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal val WeatherErrorIcon80Loader: (RequestBuilder<*>) -> RequestBuilder<*> = {
    it.error(R.drawable.icon_weather_error_80)
}
