/*
 * Sets the rounded translucent black rectangle drawable as a Glide request's error image; it holds
 * no state, so one shared object serves all callers.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object ShapeRectangleErrorFallbackLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.shape_rectangle_r16_black_30)
    }
}
