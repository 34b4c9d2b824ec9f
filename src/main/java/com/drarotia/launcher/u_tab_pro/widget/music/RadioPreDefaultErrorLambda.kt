/*
 * Sets the default previous-track drawable as the error image of a Glide request and returns the
 * builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object RadioPreDefaultErrorLambda : ( RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_radio_pre_default)
    }
}
