package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

/**
 * Requests one degree below the given state, e.g. 22 requests 21 (the 3x4 card's temperature minus).
 */
internal fun requestTemperatureDown(elementPro: AirCondition3x4x02Element, state: PluginAirConditionerState) {
    PluginAirConditionerService.adjustTemperature(elementPro.context, state.temperature - 1)
}
