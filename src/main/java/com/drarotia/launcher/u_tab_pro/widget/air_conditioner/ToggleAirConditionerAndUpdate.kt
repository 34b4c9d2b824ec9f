/*
 * Toggles the air conditioner on a background dispatcher, then asks the element to refresh its
 * binding after a delay.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleAirConditionerAndUpdate(
    private val element: AirCondition3x4x02Element,
    private val bean: ElementSourceBean?
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            PluginAirConditionerService.toggleAirConditioner(element.context)
        }
        // This runs on the caller's dispatcher once the toggle has returned, and bean may be null
        // here.
        element.updateByDelay(bean, element.binding)
    }
}
