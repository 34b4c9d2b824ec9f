/*
 * Sets Glide's error drawable for the power switch from state.power, read each time invoke runs:
 * the normal icon for exactly 1, the disabled icon for 0 or any other value.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal class AirConditionSwitchIcon(private val state: PluginAirConditionerState) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(if (state.power == 1) R.drawable.svg_icon_air_switch else R.drawable.svg_icon_air_switch_disable)
    }
}
