/*
 * Sets the default music drawable as the error image of a Glide request and returns the builder
 * for chaining.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object MusicDefaultLive2dErrorLambda : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.icon_music_default_live2d)
    }
}
