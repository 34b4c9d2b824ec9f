/*
 * Re-queries the air conditioner state into the element on the default dispatcher, then calls its
 * delayed update.
 */
package com.drarotia.launcher.theme.component.widget.air

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService

suspend fun refreshAirConditionerWidget(element: AirCondition4x2x01Element) {
    withContext(Dispatchers.Default) { element.airState = PluginAirConditionerService.queryAirConditionerState(element.context) }
    // This runs only after withContext returns, so airState already holds the new result.
    element.updateByDelay()
}
