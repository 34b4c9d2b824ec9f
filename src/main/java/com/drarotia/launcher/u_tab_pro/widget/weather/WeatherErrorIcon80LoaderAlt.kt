/*
 * Same transform: a failed Glide request falls back to the weather error drawable.
 */
package com.drarotia.launcher.u_tab_pro.widget.weather

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal val WeatherErrorIcon80LoaderAlt: (RequestBuilder<*>) -> RequestBuilder<*> = {
    it.error(R.drawable.icon_weather_error_80)
}
