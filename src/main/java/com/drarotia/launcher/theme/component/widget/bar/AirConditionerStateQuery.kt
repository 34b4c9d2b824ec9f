/*
 * Packages the air-conditioner state lookup as a suspend function value that takes a coroutine
 * scope and returns the state read through the context of the element given at construction.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.CoroutineScope

/**
 * 查询空调状态
 */
internal class AirConditionerStateQuery(private val element: NavigationBar02Element) :
        suspend (CoroutineScope) -> PluginAirConditionerState {

    override suspend fun invoke(scope: CoroutineScope): PluginAirConditionerState {
        return PluginAirConditionerService.queryAirConditionerState(element.context)
    }

}
