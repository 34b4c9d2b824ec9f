package com.drarotia.launcher.u_tab_pro.widget.map

import com.bumptech.glide.RequestBuilder

/** Uses the drawable in the first value of [triple] as the error image of a load request. */
internal class ErrorResourceLoader(
    private val triple: Triple<Int, String, String>,
) : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(request: RequestBuilder<*>): RequestBuilder<*> {
        // Only the Int is read; the two strings play no part in the request.
        return request.error(triple.first)
    }
}
