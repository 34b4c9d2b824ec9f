/*
 * Handles a click by asking the air-conditioner service for one degree below the element's current
 * temperature, then refreshing the element.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DecreaseTemperatureClickListener(
    val element: NavigationBar02Element
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        // Clicks do nothing until the element holds an air-conditioner state.
        val acState = element.airConditionerState ?: return
        // Readings of 10 or below are ignored, so a reading of 11 requests 10 and nothing lower is
        // sent from here.
        if (acState.temperature <= 10) return
        CommonScope.scope().launch {
            // The service call runs on Dispatchers.Default, and updateByDelay runs only after it
            // returns.
            withContext(Dispatchers.Default) {
                PluginAirConditionerService.adjustTemperature(
                    element.context,
                    acState.temperature - 1
                )
            }
            element.updateByDelay()
        }
    }
}
