/*
 * Handles a click on the power switch. The click is ignored when isThrottled(500L) returns true.
 * Otherwise a coroutine on the panel's lifecycleScope toggles power on Dispatchers.Default, then
 * refreshes the panel through updateByDelay.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PowerClickListener(
    private val view: Live2dTheme2AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        view.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                PluginAirConditionerService.toggleAirConditioner(view.context)
            }
            // Stores the freshly queried state in the Ref, so later clicks read the new power,
            // temperature and wind values instead of the old ones.
            localState.element = view.updateByDelay(view.binding)
        }
    }
}
