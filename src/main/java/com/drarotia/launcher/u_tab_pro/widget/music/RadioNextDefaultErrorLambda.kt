/*
 * Sets the default next-track drawable as a Glide request's error image and returns the builder
 * for chaining.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object RadioNextDefaultErrorLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_radio_next_default)
    }
}
