/*
 * Asks the plugin air conditioner service for the current state, passing the element's context,
 * and returns its answer.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService

private fun AirCondition4x2x01Element.queryState() =
    PluginAirConditionerService.queryAirConditionerState(context)
