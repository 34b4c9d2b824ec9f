/*
 * Requests a temperature one below the given state from the air conditioner service.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun AirCondition2x2x02Element.lowerTemperature(state: PluginAirConditionerState) {
    // State 24 asks for 23; no lower bound is checked here.
    PluginAirConditionerService.adjustTemperature(context, state.temperature - 1)
}
