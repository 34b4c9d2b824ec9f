/*
 * Glide request modifier that uses a black shape drawable as the error image when the requested
 * image fails to load.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

private object BlackShapeErrorLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(R.drawable.shape_re_r0_solid_black_70)
    }
}
