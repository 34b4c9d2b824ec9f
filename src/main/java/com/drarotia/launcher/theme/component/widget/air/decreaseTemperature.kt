/*
 * Lowers the set temperature one step below the given state on the default dispatcher, then calls
 * the element's delayed update after the service call returns.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decreaseTemperature(
    element: AirCondition4x2x01Element,
    state: PluginAirConditionerState
) {
    withContext(Dispatchers.Default) {
        PluginAirConditionerService.adjustTemperature(
            element.context,
            state.temperature - 1
        )
    }
    element.updateByDelay()
}
