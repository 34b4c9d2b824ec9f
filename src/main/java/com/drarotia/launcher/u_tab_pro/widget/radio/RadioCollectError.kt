/*
 * Returns a Glide request modifier whose error drawable is the collected icon when info.isFavorite
 * is 1, otherwise the default collect icon.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.radio.RadioInfo

fun radioCollectError(info: RadioInfo): (RequestBuilder<*>) -> RequestBuilder<*> {
    return {
        it.error(if (info.isFavorite == 1) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect_default)
    }
}
