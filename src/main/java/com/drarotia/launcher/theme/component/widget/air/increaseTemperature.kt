/*
 * Raises the set temperature one step above the given state on the default dispatcher, then calls
 * the element's delayed update.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun increaseTemperature(
    element: AirCondition4x2x01Element,
    state: PluginAirConditionerState
) {
    withContext(Dispatchers.Default) {
        PluginAirConditionerService.adjustTemperature(
            element.context,
            state.temperature + 1
        )
    }
    element.updateByDelay()
}
