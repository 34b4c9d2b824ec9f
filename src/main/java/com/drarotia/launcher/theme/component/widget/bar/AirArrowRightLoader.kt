/*
 * Glide request modifier that sets the right air arrow drawable as the error image shown if
 * loading fails.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

private object AirArrowRightLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(R.drawable.svg_icon_nav_air_arrow_right)
    }
}
