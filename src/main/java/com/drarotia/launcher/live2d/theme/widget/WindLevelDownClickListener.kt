/*
 * Lowers the wind level by one step for each tap, then reloads and renders the state through the
 * panel. The result is stored in the shared state holder.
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

class WindLevelDownClickListener(
    private val view: AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>
) : View.OnClickListener {
    override fun onClick(it: View) {
        if (isThrottled(500L)) return

        // Only levels above 0 step down, so the lowest value requested is 0. For example, 1
        // requests 0, and a tap at 0 does nothing. The step is based on the holder's last stored
        // state, not on the panel text.
        if (localState.element.windLevel > 0) {
            view.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    PluginAirConditionerService.adjustWindLevel(
                        view.context,
                        localState.element.windLevel - 1
                    )
                }
                // Storing the returned state bases the next tap's check and step on the reloaded
                // level.
                localState.element = view.updateByDelay(view.binding)
            }
        }
    }
}
