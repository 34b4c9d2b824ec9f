/*
 * Chooses Glide's error drawable for the temperature minus button from state.power, read each time
 * invoke runs; AirConditionWindMinusIcon uses the same mapping.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal class AirConditionTemperatureMinusIcon(private val state: PluginAirConditionerState) :
    (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(builder: RequestBuilder<*>): RequestBuilder<*> {
        return builder.error(
            if (state.power == 1) {
                R.drawable.svg_icon_u_tab_pro_air_condition_minus
            } else {
                R.drawable.svg_icon_u_tab_pro_air_condition_minus_disable
            }
        )
    }
}
