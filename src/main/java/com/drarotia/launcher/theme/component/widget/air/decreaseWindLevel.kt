/*
 * Drops the wind level one below the given state on the default dispatcher, then calls the
 * element's delayed update.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun decreaseWindLevel(element: AirCondition4x2x01Element, state: PluginAirConditionerState) {
    withContext(Dispatchers.Default) {
        // A level of 3 in the state requests 2, and no lower bound is checked here.
        PluginAirConditionerService.adjustWindLevel(element.context, state.windLevel - 1)
    }
    element.updateByDelay()
}
