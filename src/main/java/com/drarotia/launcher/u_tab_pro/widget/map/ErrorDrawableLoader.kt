/*
 * Adapts a Glide request by setting the first Int of the held triple as its error resource.
 */
package com.drarotia.launcher.u_tab_pro.widget.map

import com.bumptech.glide.RequestBuilder

private class ErrorDrawableLoader(private val triple: Triple<Int, String, String>) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.error(triple.first)
    }
}
