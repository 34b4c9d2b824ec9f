/*
 * A Glide request tweak that sets the default live2d drawable as the error image and returns the
 * builder so calls can chain.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

object DefaultLive2dErrorOptions : Function1<RequestBuilder<*>, RequestBuilder<*>> {
    override fun invoke(it: RequestBuilder<*>): RequestBuilder<*> {
        return it.error(R.drawable.icon_music_default_live2d)
    }
}
