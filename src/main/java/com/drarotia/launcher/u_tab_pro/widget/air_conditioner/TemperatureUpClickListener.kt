/*
 * Handles temperature-up taps: when the cached state is below 32, it launches
 * adjustTemperatureAndUpdate in the element's lifecycle scope, so the work is cancelled with that
 * lifecycle.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class TemperatureUpClickListener(
    private val element: AirCondition3x4x02Element,
    private val elementSourceBean: ElementSourceBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) return
        val state = element.airConditionerState ?: return
        // At 31 a coroutine starts; at 32 or above the tap does nothing.
        if (state.temperature < 32) {
            element.lifecycleScope.launch {
                adjustTemperatureAndUpdate(element, elementSourceBean, state)
            }
        }
    }
}
