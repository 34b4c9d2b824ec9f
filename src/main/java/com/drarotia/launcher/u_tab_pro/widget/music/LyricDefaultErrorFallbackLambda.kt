/*
 * Sets the default lyric drawable as the error image of a Glide request; it holds no state, so one
 * shared object serves every caller.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object LyricDefaultErrorFallbackLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_live2d_music_lyric_default)
    }
}
