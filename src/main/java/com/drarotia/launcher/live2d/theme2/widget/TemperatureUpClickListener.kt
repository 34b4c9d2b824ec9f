/*
 * Raises the target temperature by one degree per accepted click, behind the same 500 ms throttle
 * check. The request runs on Dispatchers.Default, and afterwards the panel is refreshed and the
 * queried state is stored back into the Ref.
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

class TemperatureUpClickListener(
    private val view: Live2dTheme2AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        // The ceiling is 32: with a cached 31 the request is 32, and at 32 the click does nothing.
        if (localState.element.temperature < 32) {
            view.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    // The target comes from the cached state as read when this block runs, not
                    // from a fresh query.
                    PluginAirConditionerService.adjustTemperature(view.context, localState.element.temperature + 1)
                }
                localState.element = view.updateByDelay(view.binding)
            }
        }
    }
}
