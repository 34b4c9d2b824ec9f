package com.drarotia.launcher.main.wallpaper

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object ThemeCircleCropB : Function1<RequestBuilder<*>, RequestBuilder<*>> {

    /**
     * Loaded images are cropped to a circle, the same as ThemeCircleCropA.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.transform(CircleCrop())
    }

}
