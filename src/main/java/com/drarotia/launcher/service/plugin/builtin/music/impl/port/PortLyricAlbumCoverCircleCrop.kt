/*
 * Applies Glide's CircleCrop transform to whatever request builder is passed in, so the image that
 * request loads comes out cropped to a circle.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object PortLyricAlbumCoverCircleCrop : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.transform(CircleCrop())
    }
}
