package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.RequestBuilder

// Glide load block that applies a circle crop to the request.
internal object AlbumCoverCircleCropLoad : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * The cast throws if the call returns null or anything other than a RequestBuilder.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        ServiceShortcuts.circleCrop(builder, "\$this\$load", "transform(CircleCrop())") as RequestBuilder<*>
}
