/*
 * Glide target that passes each loaded Drawable to the given callback. onLoadCleared is empty, so
 * nothing is released or reset when the request is cleared.
 */
package com.drarotia.launcher.main.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LoadBlurWallpaperTarget(private val callback: (Drawable) -> Unit) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        callback(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
