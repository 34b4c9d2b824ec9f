/*
 * Supplies a function object that adds Glide's CircleCrop transformation to a Drawable request and
 * returns the builder for further chaining.
 */
package com.drarotia.launcher.main.themestore.theme

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object CircleCropRequestTransform : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {

    override fun invoke(builder: RequestBuilder<Drawable>): RequestBuilder<Drawable> =
        builder.transform(CircleCrop())
}
