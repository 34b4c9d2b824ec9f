/*
 * Sets icon_music_default_live2d as the drawable a Glide request shows when its load fails,
 * returning the configured builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.bumptech.glide.RequestBuilder

import com.drarotia.launcher.R

private object LoadErrorLive2dDefaultCover : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> =
        load.error(R.drawable.icon_music_default_live2d)

}
