/*
 * Offers a suspend wrapper on AirCondition3x4x02Element that passes its source bean, state and
 * binding unchanged to updateState, so it must run inside a coroutine.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion3402Binding
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal suspend fun AirCondition3x4x02Element.updateStateWith(
    elementSourceBean: ElementSourceBean,
    state: PluginAirConditionerState,
    binding: LayoutUTabProElementAirConditaion3402Binding
) {
    updateState(elementSourceBean, state, binding)
}
