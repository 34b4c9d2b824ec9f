/*
 * Gives AirCondition3x4x02Element a suspend shortcut that asks PluginAirConditionerService for the
 * current air-conditioner state using the element's own context.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal suspend fun AirCondition3x4x02Element.queryState(): PluginAirConditionerState {
    return PluginAirConditionerService.queryAirConditionerState(context)
}
