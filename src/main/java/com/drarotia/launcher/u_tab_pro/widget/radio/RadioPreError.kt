/*
 * Returns a Glide request modifier whose error drawable is the disabled previous icon when
 * info.firstRadio is set, otherwise the default previous icon.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.radio.RadioInfo

fun radioPreError(info: RadioInfo): (RequestBuilder<*>) -> RequestBuilder<*> {
    return {
        it.error(if (info.firstRadio) R.drawable.svg_icon_radio_pre_disable else R.drawable.svg_icon_radio_pre_default)
    }
}
