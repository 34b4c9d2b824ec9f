/*
 * Attaches the rounded translucent rectangle drawable as the image Glide shows when a load fails.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object ShapeRectangleErrorLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.shape_rectangle_r16_black_30)
    }
}
