/*
 * Returns a Glide step that sets the wind-minus button's error drawable, shown when the load
 * fails, reusing the temperature-minus icons: normal for power 1, disabled otherwise.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun windMinusErrorLoader(state: PluginAirConditionerState): (RequestBuilder<*>) -> RequestBuilder<*> =
    {
        it.error(if (state.power == 1) R.drawable.svg_icon_u_tab_pro_air_condition_minus else R.drawable.svg_icon_u_tab_pro_air_condition_minus_disable)
    }
