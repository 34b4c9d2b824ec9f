/*
 * Function object that applies Glide's CircleCrop transformation to a request builder and returns
 * the builder from transform.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

private object UserInfoCircleCropFirst : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.transform(CircleCrop())
    }
}
