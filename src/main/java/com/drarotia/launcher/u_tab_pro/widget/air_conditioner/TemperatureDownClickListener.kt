/*
 * Handles taps on the temperature-down control by sending a decrease request off the main thread
 * and then refreshing the element. Before doing so, it checks the throttle and requires a known
 * state with a temperature above 10.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Lowers the temperature only while it is above 10.
 */
internal class TemperatureDownClickListener(
    private val elementPro: AirCondition3x4x02Element,
    private val bean: ElementSourceBean?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500L)) {
            // A null airConditionerState turns the tap into a no-op.
            elementPro.airConditionerState?.let { state ->
                if (state.temperature > 10) {
                    elementPro.lifecycleScope.launch {
                        // withContext suspends until requestTemperatureDown finishes on
                        // Dispatchers.Default, so updateByDelay runs only after the request
                        // completes.
                        withContext(Dispatchers.Default) {
                            requestTemperatureDown(elementPro, state)
                        }
                        elementPro.updateByDelay(bean, elementPro.binding)
                    }
                }
            }
        }
    }
}
