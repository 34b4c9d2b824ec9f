/*
 * Gives a Glide request the map down-arrow drawable as its error image, and returns the builder so
 * callers can keep chaining.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object PreviewMapArrowDownErrorLoader : ((RequestBuilder<*>) -> RequestBuilder<*>) {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_u_tab_pro_map_arrow_down)
    }
}
