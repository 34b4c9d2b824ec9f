/*
 * Sets a rectangle shape drawable as the image a Glide request falls back to when loading fails.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

object ShapeBackgroundLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>) : RequestBuilder<*> =
        load.error(R.drawable.shape_rectangle_r16_black_30)
}
