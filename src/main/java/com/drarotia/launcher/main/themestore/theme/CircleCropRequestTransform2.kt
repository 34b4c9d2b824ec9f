package com.drarotia.launcher.main.themestore.theme

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object CircleCropRequestTransform2 : (RequestBuilder<*>) -> RequestBuilder<*> {

    /**
     * Circle-crops the image loaded through the given Glide request builder.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.transform(CircleCrop())
}
