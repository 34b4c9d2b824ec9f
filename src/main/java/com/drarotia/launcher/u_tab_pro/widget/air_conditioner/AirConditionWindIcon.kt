/*
 * Gives Glide one fixed wind error drawable; unlike the other icon mappers it takes no state, so a
 * single object serves every use.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal object AirConditionWindIcon :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(R.drawable.svg_icon_u_tab_pro_air_condition_wind)
    }
}
