package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.bumptech.glide.RequestBuilder

import com.drarotia.launcher.R

private object LoadErrorLive2dDefaultCoverBg : (RequestBuilder<*>) -> RequestBuilder<*> {

    /**
     * Uses the same fallback drawable as LoadErrorLive2dDefaultCover on a failed load.
     */
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> =
        load.error(R.drawable.icon_music_default_live2d)

}
