/*
 * Gives a Glide request the navigation air-conditioner icon as the drawable it shows when loading
 * fails.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

object NavigationAirConditionerLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>) =
        load.error(R.drawable.svg_icon_live2d_theme2_navigation_air_conditioner)
}
