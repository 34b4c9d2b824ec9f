/*
 * Returns a Glide request modifier whose error drawable is the disabled next icon when
 * info.lastRadio is set, otherwise the default next icon.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.radio.RadioInfo

fun radioNextError(info: RadioInfo): (RequestBuilder<*>) -> RequestBuilder<*> {
    return {
        it.error(if (info.lastRadio) R.drawable.svg_icon_radio_next_disable else R.drawable.svg_icon_radio_next_default)
    }
}
