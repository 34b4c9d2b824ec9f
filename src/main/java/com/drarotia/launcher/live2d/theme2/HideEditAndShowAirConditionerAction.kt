/*
 * Leaves edit mode by hiding the navigation view, the edit group and both the music and radio play
 * views, then shows the air conditioner panel with an animation.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.setVisibleAnimated
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding

internal class HideEditAndShowAirConditionerAction(
    private val binding: LayoutFragmentLive2dTheme2Binding
) : () -> Unit {
    override fun invoke() {
        binding.navigationView.setVisible(false)
        binding.groupEditLive2d.setVisible(false)
        binding.sourcePlayView.binding.musicPlayView.hide()
        binding.sourcePlayView.binding.radioPlayView.hide()
        // Only this view is shown animated; the others change at once.
        binding.airConditionerPanelView.setVisibleAnimated(true)
    }
}
