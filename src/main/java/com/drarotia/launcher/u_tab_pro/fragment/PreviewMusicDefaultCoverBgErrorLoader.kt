/*
 * Sets the default music cover drawable as the error image of a Glide request; the cover loader
 * uses this same drawable.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

private object PreviewMusicDefaultCoverBgErrorLoader : ((RequestBuilder<*>) -> RequestBuilder<*>) {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.icon_music_default_live2d)
    }
}
