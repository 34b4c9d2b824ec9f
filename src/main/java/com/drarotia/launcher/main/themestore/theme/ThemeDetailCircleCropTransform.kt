package com.drarotia.launcher.main.themestore.theme

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object ThemeDetailCircleCropTransform : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Stateless, so one shared instance is used.
     */
    override fun invoke(requestBuilder: RequestBuilder<*>)= requestBuilder.transform(CircleCrop())
}
