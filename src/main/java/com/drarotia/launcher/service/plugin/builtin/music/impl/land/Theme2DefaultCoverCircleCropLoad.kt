package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.RequestBuilder

// Glide load block that applies a circle crop to the request.
internal object Theme2DefaultCoverCircleCropLoad : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * The cast throws on null or on any result that isn't a RequestBuilder.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        ServiceShortcuts.circleCrop(builder, "\$this\$load", "transform(CircleCrop())") as RequestBuilder<*>
}
