/*
 * Handles taps on the power control by toggling the air conditioner, then refreshing the panel and
 * storing the reloaded state.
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

class PowerClickListener(
    private val view: AirConditionerPanelView,
    private val localState: Ref.ObjectRef<PluginAirConditionerState>
) : View.OnClickListener {
    override fun onClick(it: View) {
        // Returns early when isThrottled(500L) reports the tap as throttled, so no command is
        // sent.
        if (isThrottled(500L)) return

        // The toggle runs on Dispatchers.Default, off the main thread. Afterward the reloaded
        // state replaces the holder's element, so anything that reads the same reference sees the
        // new power value.
        view.lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                PluginAirConditionerService.toggleAirConditioner(view.context)
            }
            localState.element = view.updateByDelay(view.binding)
        }
    }
}
