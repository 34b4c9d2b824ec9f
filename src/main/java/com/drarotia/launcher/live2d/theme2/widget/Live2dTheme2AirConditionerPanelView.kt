/*
 * Renders an air-conditioner state into an inflated panel layout and refreshes that panel on
 * demand. updateState enables or disables the temperature and wind controls from the power flag.
 * It shows each value, or a "- -" placeholder when the value is outside its range. updateByDelay
 * pauses, queries the state on Dispatchers.Default, applies it on Main and returns it, so the
 * click listeners in this package can keep it for their next click. Touches on the panel go to a
 * ConsumingTouchListener set when the view is attached.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.ViewLive2dTheme2AirConditionerPanelBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class Live2dTheme2AirConditionerPanelView(
    context: Context,
    attrs: AttributeSet?,
) : BaseLifecycleView(context, attrs) {

    val binding =
        ViewLive2dTheme2AirConditionerPanelBinding.inflate(LayoutInflater.from(context), this, true)

    // Waits briefly, reads the state off the main thread and refreshes the panel with it.
    suspend fun updateByDelay(binding: ViewLive2dTheme2AirConditionerPanelBinding): PluginAirConditionerState {
        delay(100)
        val state = withContext(Dispatchers.Default) {
            PluginAirConditionerService.queryAirConditionerState(context)
        }
        // Switches back to Main because callers may run this from any dispatcher;
        // WindLevelUpClickListener calls it from inside Dispatchers.Default.
        withContext(Dispatchers.Main) {
            updateState(state, binding)
        }
        return state
    }

    @SuppressLint("SetTextI18n")
    fun updateState(state: PluginAirConditionerState, binding: ViewLive2dTheme2AirConditionerPanelBinding) {
        // Only power == 1 counts as on; any other value disables every control and deselects the
        // switch.
        val isPowerOn = state.power == 1

        binding.temperatureMinus.isEnabled = isPowerOn
        binding.temperature.isEnabled = isPowerOn
        binding.temperaturePlus.isEnabled = isPowerOn

        // The range is inclusive, with the same bounds the temperature listeners enforce; 9 or 33
        // shows the placeholder.
        if (state.temperature in 10..32) {
            binding.temperature.text = state.temperature.toString()
        } else {
            binding.temperature.text = "- -"
        }

        binding.powerSwitch.isSelected = isPowerOn

        binding.windMinus.isEnabled = isPowerOn
        binding.windLevelIcon.isEnabled = isPowerOn
        binding.windLevel.isEnabled = isPowerOn
        binding.windPlus.isEnabled = isPowerOn

        // Wind levels 0 to 10 are shown with their icon; for example, -1 hides the icon and shows
        // the placeholder.
        if (state.windLevel in 0..10) {
            binding.windLevel.text = state.windLevel.toString()
            binding.windLevelIcon.setVisible(true)
        } else {
            binding.windLevel.text = "- -"
            binding.windLevelIcon.setVisible(false)
        }
    }

    override fun init() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnTouchListener(ConsumingTouchListener(2))
    }

    companion object {
        const val defaultValue = 0
    }
}
