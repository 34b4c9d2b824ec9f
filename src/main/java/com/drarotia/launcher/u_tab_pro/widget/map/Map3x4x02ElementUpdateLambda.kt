/*
 * Glide request transform that sets the error drawable to the triple's first value, ignoring the
 * other two.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import com.bumptech.glide.RequestBuilder

class Map3x4x02ElementUpdateLambda(private val arrow: Triple<Int, String, String>) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(arrow.first)
    }
}
