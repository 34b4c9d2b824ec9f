/*
 * Suspends while PluginAirConditionerService queries the air conditioner state using the element's
 * context, and returns that result unchanged; only element.context is read.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal suspend fun fetchAirConditionerState(element: AirCondition2x2x02Element): PluginAirConditionerState {
    return PluginAirConditionerService.queryAirConditionerState(element.context)
}
