/*
 * Shows or hides the air-conditioner panel. On show, it reads the current state from
 * PluginAirConditionerService, draws that state into the panel and wires the five panel buttons to
 * listeners that share one state holder. On show or hide, it sets the panel's visibility and hides
 * the music and radio play views inside sourcePlayView.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2AirConditionerPanelView
import com.drarotia.launcher.live2d.theme2.widget.PowerClickListener
import com.drarotia.launcher.live2d.theme2.widget.TemperatureDownClickListener
import com.drarotia.launcher.live2d.theme2.widget.TemperatureUpClickListener
import com.drarotia.launcher.live2d.theme2.widget.WindLevelDownClickListener
import com.drarotia.launcher.live2d.theme2.widget.WindLevelUpClickListener
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlin.jvm.internal.Ref

class AirConditionerVisibilityListener(
    private val binding: LayoutFragmentLive2dTheme2Binding,
    private val fragment: Live2dTheme2Fragment,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible) {
            val panelView = binding.airConditionerPanelView
            // The state is queried again on every show, and a new holder is created each time, so
            // the panel starts from the service's current state.
            val state = PluginAirConditionerService.queryAirConditionerState(fragment.requireContext())
            // Holder shared by all the panel's click listeners
            val stateRef = Ref.ObjectRef<PluginAirConditionerState>()
            // All five listeners get this same ObjectRef instance, so an element written through
            // it by one is what the others read next.
            stateRef.element = state
            val panelBinding = panelView.binding
            panelView.updateState(state, panelBinding)
            // setOnClickListener replaces any listener set by an earlier show, so repeated shows
            // do not stack handlers.
            panelBinding.windPlus.setOnClickListener(WindLevelUpClickListener(panelView, stateRef))
            panelBinding.windMinus.setOnClickListener(WindLevelDownClickListener(panelView, stateRef))
            panelBinding.temperaturePlus.setOnClickListener(TemperatureUpClickListener(panelView, stateRef))
            panelBinding.temperatureMinus.setOnClickListener(TemperatureDownClickListener(panelView, stateRef))
            panelBinding.powerSwitch.setOnClickListener(PowerClickListener(panelView, stateRef))
        }
        binding.airConditionerPanelView.setVisible(visible)
        val playBinding = binding.sourcePlayView.binding
        playBinding.musicPlayView.gone()
        playBinding.radioPlayView.gone()
    }
}
