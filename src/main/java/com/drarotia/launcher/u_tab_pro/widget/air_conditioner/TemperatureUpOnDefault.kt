/*
 * Raises the right temperature by one and then asks the widget to refresh, with both steps running
 * off the main thread.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TemperatureUpOnDefault(
    private val element: AirCondition3x4x02Element,
    private val state: PluginAirConditionerState,
    private val bean: ElementSourceBean
) {
    suspend operator fun invoke() {
        // Both calls run on the Default dispatcher, and the caller resumes only after the block
        // returns.
        withContext(Dispatchers.Default) {
            PluginAirConditionerService.setRightTemperature(element.context, state.rightTemperature + 1)
            element.updateByDelay(bean, element.binding)
        }
    }
}
