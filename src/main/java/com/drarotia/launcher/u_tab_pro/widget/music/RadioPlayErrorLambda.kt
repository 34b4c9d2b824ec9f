/*
 * Gives a Glide request the play drawable to show if loading fails; it is a stateless shared
 * singleton.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object RadioPlayErrorLambda : ( RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_radio_play)
    }
}
