package com.drarotia.launcher.main.themestore.theme

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Applies Glide's CircleCrop so the loaded image is drawn as a circle.
 */
internal object CircleCropRequestTransform : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        builder.transform(CircleCrop())
}
