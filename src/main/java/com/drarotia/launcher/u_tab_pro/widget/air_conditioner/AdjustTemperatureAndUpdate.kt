/*
 * Raises the air conditioner's temperature by one degree, then refreshes the element so its view
 * shows the result.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun adjustTemperatureAndUpdate(
    elementPro: AirCondition3x4x02Element,
    bean: ElementSourceBean?,
    state: PluginAirConditionerState
) {
    withContext(Dispatchers.Default) {
        // The target comes from the state snapshot passed in, not a fresh read: a temperature of
        // 24 requests 25.
        PluginAirConditionerService.adjustTemperature(elementPro.context, state.temperature + 1)
    }
    elementPro.updateByDelay(bean, elementPro.binding)
}
