/*
 * Stateless singleton that adds a Glide circle crop to a drawable request and returns the
 * resulting builder so further options can be chained.
 */
package com.drarotia.launcher.main.themestore.theme

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object ThemeDetailCircleCropTransform : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
    override fun invoke(requestBuilder: RequestBuilder<Drawable>)= requestBuilder.transform(CircleCrop())
}
