/*
 * Makes a failed Glide load fall back to the system-control air-conditioner icon drawable.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

object SystemControlLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>) =
        load.error(R.drawable.svg_icon_u_tab_pro_air_condition_system_control)
}
