/*
 * Lowers the left temperature by one through the plugin service and does not refresh the widget
 * afterward.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

class TemperatureDownAction(
    private val element: AirCondition3x4x02Element,
    private val state: PluginAirConditionerState
) {
    suspend operator fun invoke() {
        // The target is read from state at call time, so 22 becomes 21, and nothing here clamps
        // it.
        PluginAirConditionerService.setLeftTemperature(element.context, state.leftTemperature - 1)
    }
}
