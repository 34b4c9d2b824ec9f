/*
 * Passes a plugin air conditioner state to the element's updateState and returns whatever that
 * call returns.
 */
package com.drarotia.launcher.theme.component.widget.air

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

private fun AirCondition4x2x01Element.applyUpdatedState(state: PluginAirConditionerState) =
    updateState(state)
