/*
 * Shows the navigation view and edit group again, undoing only those two steps of
 * HideEditAndShowAirConditionerAction.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding

internal class ShowEditViewsAction(
    private val binding: LayoutFragmentLive2dTheme2Binding
) : () -> Unit {
    override fun invoke() {
        binding.navigationView.setVisible(true)
        binding.groupEditLive2d.setVisible(true)
    }
}
