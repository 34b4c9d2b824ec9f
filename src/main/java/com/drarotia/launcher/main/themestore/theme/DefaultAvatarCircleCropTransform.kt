/*
 * A singleton function object that takes a Glide Drawable request builder, adds a CircleCrop
 * transformation, and returns the resulting builder.
 */
package com.drarotia.launcher.main.themestore.theme

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object DefaultAvatarCircleCropTransform : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        builder.transform(CircleCrop())
}
