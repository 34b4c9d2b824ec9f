/*
 * Returns a Glide step that sets the temperature-plus button's error drawable, shown when the load
 * fails: power 1 picks the normal icon, and other values pick the disabled one.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun temperaturePlusErrorLoader(state: PluginAirConditionerState): (RequestBuilder<*>) -> RequestBuilder<*> =
    {
        it.error(if (state.power == 1) R.drawable.svg_icon_u_tab_pro_air_condition_plus else R.drawable.svg_icon_u_tab_pro_air_condition_plus_disable)
    }
