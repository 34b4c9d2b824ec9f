/*
 * Gives a Glide request the rectangle shape drawable as its error image, so a failed custom cover
 * load still shows a shape.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

private object PreviewShapeRectangleCustomCoverErrorLoader : ((RequestBuilder<*>) -> RequestBuilder<*>) {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.shape_rectangle_r16_black_30)
    }
}
