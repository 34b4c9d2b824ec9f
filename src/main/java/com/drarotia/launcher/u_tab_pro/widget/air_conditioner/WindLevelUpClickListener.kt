/*
 * Handles wind-up taps: when the element holds cached state with a wind level under 10, it
 * launches the element's windLevelUp in its lifecycle scope.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class WindLevelUpClickListener(
    private val element: AirCondition3x4x02Element,
    private val elementSourceBean: ElementSourceBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) return
        val state = element.airConditionerState ?: return
        // Level 9 starts a coroutine; level 10 or more does nothing.
        if (state.windLevel < 10) {
            element.lifecycleScope.launch {
                element.windLevelUp(state, elementSourceBean)
            }
        }
    }
}
