package com.drarotia.launcher.live2d.pay

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.base.extensions.load

/**
 * The resource form of ImageView.load that callers use with their arguments spelled out: the view
 * and its name, the drawable resource, the target view, the corner radius, the load builder, and
 * the defaults mask (4: the load builder is left at its default).
 */
object ImageLoadHelper {
    fun loadDrawableRes(
        view: ImageView,
        name: String,
        resourceId: Int,
        target: ImageView,
        radius: Int,
        loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)?,
        mask: Int,
        marker: Any?
    ) {
        target.load(resourceId, radius, if (mask and 4 != 0) null else loadBuilder)
    }
}
