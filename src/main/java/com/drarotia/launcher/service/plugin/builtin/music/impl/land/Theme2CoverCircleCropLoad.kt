package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.RequestBuilder

// Glide load block that applies a circle crop to the request.
internal object Theme2CoverCircleCropLoad : (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Escaped dollar signs keep "$this$load" literal; the cast throws if the result isn't a
     * RequestBuilder.
     */
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> =
        ServiceShortcuts.circleCrop(builder, "\$this\$load", "transform(CircleCrop())") as RequestBuilder<*>
}
