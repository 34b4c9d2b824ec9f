/*
 * Wraps a Glide request so that a failed load shows the drawable resource held in the triple's
 * first value.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import com.bumptech.glide.RequestBuilder

internal class ErrorIconLoad(private val triple: Triple<Int, String, String>): (RequestBuilder<out Any>) -> RequestBuilder<out Any> {
    override fun invoke(load: RequestBuilder<out Any>): RequestBuilder<out Any> {
        return load.error(triple.first)
    }
}
