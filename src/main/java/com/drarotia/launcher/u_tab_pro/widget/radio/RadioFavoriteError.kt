/*
 * Returns a Glide request modifier whose error drawable is the collected icon when isFavorite is
 * true, otherwise the default one.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

fun radioFavoriteError(isFavorite: Boolean): (RequestBuilder<*>) -> RequestBuilder<*> {
    return {
        it.error(if (isFavorite) R.drawable.svg_icon_radio_collected else R.drawable.svg_icon_radio_collect_default)
    }
}
