/*
 * Gives a Glide request the default Live2D lyric icon as its failed-load drawable and returns the
 * resulting builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.bumptech.glide.RequestBuilder

import com.drarotia.launcher.R

private object LoadErrorLive2dLyric : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> =
        load.error(R.drawable.svg_icon_live2d_music_lyric_default)

}
