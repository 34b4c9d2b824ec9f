/*
 * Attaches the default lyric drawable as a Glide request's error image and hands the builder back
 * for further chaining.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object LyricDefaultErrorLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_live2d_music_lyric_default)
    }
}
