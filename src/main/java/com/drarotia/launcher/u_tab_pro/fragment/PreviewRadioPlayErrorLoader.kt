/*
 * Sets the radio play drawable as the Glide error image, shown when the requested image fails to
 * load.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

private object PreviewRadioPlayErrorLoader : ((RequestBuilder<*>) -> RequestBuilder<*>) {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(R.drawable.svg_icon_radio_play)
    }
}
