package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun adjustWindLevelAndUpdate(
    elementPro: AirCondition3x4x02Element,
    bean: ElementSourceBean?,
    state: PluginAirConditionerState
) {
    // Dispatchers.Default keeps the service call off the main thread, and withContext suspends, so
    // the refresh below only starts after the call returns.
    withContext(Dispatchers.Default) {
        // The target comes from the passed state: a windLevel of 3 requests 2.
        PluginAirConditionerService.adjustWindLevel(elementPro.context, state.windLevel - 1)
    }
    elementPro.updateByDelay(bean, elementPro.binding)
}
