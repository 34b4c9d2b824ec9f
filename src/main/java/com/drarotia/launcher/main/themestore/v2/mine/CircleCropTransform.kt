/*
 * Supplies a reusable function that adds Glide's circular crop to any request, used here for the
 * default avatar.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object CircleCropTransform : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(glideRequest: RequestBuilder<*>): RequestBuilder<*> =
        glideRequest.transform(CircleCrop())
}
