/*
 * Stateless function object that adds Glide's CircleCrop transformation to a request builder and
 * returns the resulting builder, so the loaded image is cropped to a circle.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CircleCrop

internal object UpdateMusicSourceTransform : Function1<RequestBuilder<*>,RequestBuilder<*>> {
        override fun invoke(it: RequestBuilder<*>): RequestBuilder<*> {
            return it.transform(CircleCrop())
        }
}
