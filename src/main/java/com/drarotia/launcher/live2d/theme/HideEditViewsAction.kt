/*
 * Hides the source play view and the Live2D edit group together, reversing exactly what
 * ShowEditViewsAction makes visible.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding

internal class HideEditViewsAction(private val binding: LayoutFragmentLive2dThemeBinding) :
    () -> Unit {
    override fun invoke() {
        binding.sourcePlayView.setVisible(false)
        binding.groupEditLive2d.setVisible(false)
    }
}
