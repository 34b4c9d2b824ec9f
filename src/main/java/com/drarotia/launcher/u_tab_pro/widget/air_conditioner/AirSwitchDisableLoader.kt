/*
 * Makes a failed Glide load fall back to the disabled air-switch icon instead of showing nothing.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

object AirSwitchDisableLoader : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(load: RequestBuilder<*>) : RequestBuilder<*> =
        load.error(R.drawable.svg_icon_air_switch_disable)
}
