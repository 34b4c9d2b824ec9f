/*
 * Handles wind-down taps: when the element holds cached state with a wind level above zero, it
 * launches adjustWindLevelAndUpdate in the element's lifecycle scope.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class WindLevelDownClickListener(
    private val element: AirCondition3x4x02Element,
    private val elementSourceBean: ElementSourceBean?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isThrottled(500)) return
        val state = element.airConditionerState ?: return
        // Level 1 starts a coroutine; level 0 leaves the tap without effect.
        if (state.windLevel > 0) {
            element.lifecycleScope.launch {
                adjustWindLevelAndUpdate(element, elementSourceBean, state)
            }
        }
    }
}
