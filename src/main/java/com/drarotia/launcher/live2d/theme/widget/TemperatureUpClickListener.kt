/*
 * Raises the set temperature by one step for each tap, then reloads and renders the state through
 * the panel. The result is stored in the shared state holder.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemperatureUpClickListener(
    private val view: AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>
) : View.OnClickListener {
    override fun onClick(it: View) {
        if (isThrottled(500L)) return

        // Only temperatures below 32 step up, so the highest value requested is 32, the top value
        // render displays. For example, 31 requests 32, and a tap at 32 does nothing. The step is
        // based on the holder's last stored state.
        if (localState.element.temperature < 32) {
            view.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    PluginAirConditionerService.adjustTemperature(
                        view.context,
                        localState.element.temperature + 1
                    )
                }
                // Storing the returned state bases the next tap's bound check on what was actually
                // reloaded.
                localState.element = view.updateByDelay(view.binding)
            }
        }
    }
}
