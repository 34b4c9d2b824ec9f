/*
 * Sets the same error drawable as RoundedErrorRequest on a Glide request builder.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal val RoundedErrorRequestAlt: RequestBuilder<*>.() -> RequestBuilder<*> = {
    error(R.drawable.shape_rectangle_r16_black_30)
}
