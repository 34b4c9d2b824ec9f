/*
 * Raises the wind level by one through the service directly, then calls updateByDelay with the
 * element's viewBinding.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal suspend fun AirCondition2x2x02Element.raiseWindLevelAndRefresh(elementSourceBean: ElementSourceBean, state: PluginAirConditionerState) {
    // Unlike the other AndRefresh functions, this call runs on the caller's dispatcher; level 2
    // asks for 3, with no upper bound checked.
    PluginAirConditionerService.adjustWindLevel(context, state.windLevel + 1)
    updateByDelay(elementSourceBean, viewBinding)
}
