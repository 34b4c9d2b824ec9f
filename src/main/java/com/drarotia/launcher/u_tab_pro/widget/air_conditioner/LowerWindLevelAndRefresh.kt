/*
 * Lowers the wind level on Dispatchers.Default, then calls updateByDelay for the element with its
 * viewBinding.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AirCondition2x2x02Element.lowerWindLevelAndRefresh(elementSourceBean: ElementSourceBean, state: PluginAirConditionerState) {
    withContext(Dispatchers.Default) {
        lowerWindLevel(state)
    }
    // withContext returns only after lowerWindLevel completes, so this runs after the request,
    // back on the caller's dispatcher.
    updateByDelay(elementSourceBean, viewBinding)
}
