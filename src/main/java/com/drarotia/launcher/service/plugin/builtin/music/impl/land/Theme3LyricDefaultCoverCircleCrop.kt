/*
 * Adds a circle-crop transformation to the Glide request it is given and returns that builder, so
 * the default cover is drawn round.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object Theme3LyricDefaultCoverCircleCrop : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.transform(CircleCrop())
    }
}
