/*
 * Sets svg_icon_music_cover_24 as the error drawable of a Glide request and returns the builder
 * that error() gives back.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

internal object MusicSourceCoverLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_music_cover_24)
    }
}
