/*
 * Shows an air conditioner panel and keeps it in step with the state that
 * PluginAirConditionerService reports. The binding holds the temperature, wind level and power
 * controls, and render copies a state onto them. The click listeners call updateByDelay after
 * sending a command. It waits, queries the state on a background dispatcher, renders on the main
 * thread and returns the state, which the listeners keep for their next range checks.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.databinding.ViewAirConditionerPanelBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AirConditionerPanelView constructor(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    /**
     * Created with this view passed to inflate as the parent. The listeners reach the controls
     * through this field.
     */
    val binding = ViewAirConditionerPanelBinding.inflate(LayoutInflater.from(context), this)

    override fun init() {

    }

    // Reloads the state after a short delay and refreshes the panel on the main thread.
    suspend fun updateByDelay(binding: ViewAirConditionerPanelBinding): PluginAirConditionerState {
        // The 100 ms pause makes the read follow the command that a listener has just sent.
        delay(100)
        val newState = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }

        withContext(Dispatchers.Main) {
            render(newState, binding)
        }
        return newState
    }

    companion object {
        fun render(
            state: PluginAirConditionerState,
            binding: ViewAirConditionerPanelBinding
        ) {
            val temperatureView = binding.temperature
            val windLevelView = binding.windLevel

            // Only a power value of 1 counts as on. Any other value disables the temperature,
            // unit, imageView16 and wind views and clears the switch's selected state.
            val isOn = state.power == 1
            temperatureView.isEnabled = isOn
            binding.temperatureUnit.isEnabled = isOn
            binding.powerSwitch.isSelected = isOn
            binding.imageView16.isEnabled = isOn
            windLevelView.isEnabled = isOn

            val temp = state.temperature
            // Temperatures 10 through 32 are shown as numbers. For example, 25 shows "25", while 9
            // or 33 shows the placeholder.
            if (10 <= temp && temp < 33) {
                temperatureView.text = temp.toString()
            } else {
                temperatureView.text = "- -"
            }

            val wind = state.windLevel
            // Wind levels 0 through 10 are shown as numbers. A level of -1 or 11 shows the
            // placeholder.
            if (wind >= 0 && wind < 11) {
                windLevelView.text = wind.toString()
            } else {
                windLevelView.text = "- -"
            }
        }
    }
}
