/*
 * Requests a wind level one below the given state from the air conditioner service.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun AirCondition2x2x02Element.lowerWindLevel(state: PluginAirConditionerState) {
    // Level 3 asks for 2; no lower bound is checked here.
    PluginAirConditionerService.adjustWindLevel(context, state.windLevel - 1)
}
