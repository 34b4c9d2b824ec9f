/*
 * Adds a Glide CircleCrop transform to a request builder and returns the resulting builder.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal val LandLyricCircleCropTransform: RequestBuilder<*>.() -> RequestBuilder<*> = {
    transform(CircleCrop())
}
