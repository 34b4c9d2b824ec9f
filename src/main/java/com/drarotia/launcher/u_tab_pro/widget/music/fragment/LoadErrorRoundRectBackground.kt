/*
 * Sets the shape_rectangle_r16_black_30 drawable as what a Glide request shows when loading fails,
 * returning the builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.bumptech.glide.RequestBuilder

import com.drarotia.launcher.R

private object LoadErrorRoundRectBackground : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> =
        load.error(R.drawable.shape_rectangle_r16_black_30)

}
