/*
 * Refreshes the element through updateByDelay with its own binding, taking a bean that cannot be
 * null.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import com.drarotia.launcher.base.bean.ElementSourceBean

internal suspend fun updateDelayed(
    elementPro: AirCondition3x4x02Element,
    bean: ElementSourceBean
) {
    elementPro.updateByDelay(
        bean,
        elementPro.binding
    )
}
