/*
 * Handles clicks on the air-conditioner element: it ignores throttled clicks, toggles the unit
 * through the plugin service off the main thread, then refreshes the element's view.
 */
package com.drarotia.launcher.u_tab_pro.widget.air_conditioner

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AirConditionClickListener(
    val element: AirCondition2x2x02Element,
    val elementSourceBean: ElementSourceBean
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // A click that isThrottled(500L) flags returns here, so no toggle is sent.
        if (isThrottled(500L)) return
        element.lifecycleScope.launch {
            // The toggle runs on Dispatchers.Default, and the refresh below starts only after it
            // returns.
            withContext(Dispatchers.Default) {
                PluginAirConditionerService.toggleAirConditioner(element.context)
            }
            element.run {
                updateByDelay(elementSourceBean, viewBinding)
            }
        }
    }
}
