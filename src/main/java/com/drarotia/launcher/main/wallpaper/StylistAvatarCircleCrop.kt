package com.drarotia.launcher.main.wallpaper

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object StylistAvatarCircleCrop : Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {

    /**
     * Loaded images are cropped to a circle, the same as DefaultAvatarCircleCrop.
     */
    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> {
        return builder.transform(CircleCrop())
    }

}
