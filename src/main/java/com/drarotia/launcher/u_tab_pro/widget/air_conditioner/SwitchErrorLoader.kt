/*
 * Returns a Glide step that sets the switch icon's error drawable by power: 1 picks the enabled
 * icon, and any other value picks the disabled one.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun switchErrorLoader(state: PluginAirConditionerState): (RequestBuilder<*>) -> RequestBuilder<*> =
    {
        it.error(if (state.power == 1) R.drawable.svg_icon_air_switch else R.drawable.svg_icon_air_switch_disable)
    }
