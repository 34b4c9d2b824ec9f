/*
 * Glide builder extension that sets a bundled rectangle drawable as the error image.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal val RoundedErrorRequest: RequestBuilder<*>.() -> RequestBuilder<*> = {
    error(R.drawable.shape_rectangle_r16_black_30)
}
