/*
 * Handles a click by asking the air-conditioner service for one degree above the element's current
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

class IncreaseTemperatureClickListener(
    val element: NavigationBar02Element
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        // The state is read once at click time, so the target comes from that snapshot.
        val acState = element.airConditionerState ?: return
        // Readings of 32 or above are ignored, so a reading of 31 requests 32 and nothing higher
        // is sent.
        if (acState.temperature >= 32) return
        CommonScope.scope().launch {
            // The service call runs on Dispatchers.Default, and updateByDelay follows only after
            // it returns.
            withContext(Dispatchers.Default) {
                PluginAirConditionerService.adjustTemperature(
                    element.context,
                    acState.temperature + 1
                )
            }
            element.updateByDelay()
        }
    }
}
