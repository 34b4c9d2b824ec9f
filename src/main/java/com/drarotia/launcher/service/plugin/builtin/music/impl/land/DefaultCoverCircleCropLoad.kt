package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.RequestBuilder

// Glide load block that applies a circle crop to the request.
internal object DefaultCoverCircleCropLoad : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Backslashes stop Kotlin from treating $this as a string template, so the text passes
     * unchanged.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        ServiceShortcuts.circleCrop(builder, "\$this\$load", "transform(CircleCrop())") as RequestBuilder<*>
}
