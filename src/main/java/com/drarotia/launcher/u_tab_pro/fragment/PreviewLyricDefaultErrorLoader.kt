/*
 * Wraps a Glide request so that a failed image load shows the default lyric drawable, then returns
 * the builder for chaining.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

private object PreviewLyricDefaultErrorLoader : ((RequestBuilder<*>) -> RequestBuilder<*>) {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_live2d_music_lyric_default)
    }
}
