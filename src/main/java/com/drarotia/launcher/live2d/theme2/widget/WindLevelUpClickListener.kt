/*
 * Raises the wind level by one step per accepted click, behind the same 500 ms throttle check. The
 * request and the following refresh both run inside one Dispatchers.Default block, and the queried
 * state is stored into the Ref.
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

class WindLevelUpClickListener(
    private val view: Live2dTheme2AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        // The ceiling is 10: with a cached 9 the request is 10, and at 10 the click does nothing.
        if (localState.element.windLevel < 10) {
            view.lifecycleScope.launch {
                withContext(Dispatchers.Default) {
                    PluginAirConditionerService.adjustWindLevel(view.context, localState.element.windLevel + 1)
                    // This runs inside the Default block; updateByDelay still switches to Main for
                    // updateState, and the Ref is assigned on the background thread.
                    localState.element = view.updateByDelay(view.binding)
                }
            }
        }
    }
}
