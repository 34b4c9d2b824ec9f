/*
 * A shared lambda, built lazily once, that sets the default radio drawable as a Glide request's
 * error image.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

val radioDefaultError: (RequestBuilder<*>) -> RequestBuilder<*> by lazy {
    {
        it.error(R.drawable.svg_radio_default)
    }
}
