/*
 * Forwards its four arguments straight to element.updateState in the same order, adding no waiting
 * of its own; it is the layout binding that updateState receives.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.databinding.LayoutUTabProElementAirConditaion2202Binding
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState

internal fun updateStateDelayed(
    element: AirCondition2x2x02Element,
    elementSourceBean: ElementSourceBean,
    state: PluginAirConditionerState,
    it: LayoutUTabProElementAirConditaion2202Binding
) {
    element.updateState(
        elementSourceBean,
        state,
        it
    )
}
