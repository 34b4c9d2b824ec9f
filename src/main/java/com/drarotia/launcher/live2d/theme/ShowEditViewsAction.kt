/*
 * Makes the source play view and the Live2D edit group visible together; HideEditViewsAction hides
 * both, so any change here should be matched there.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding

internal class ShowEditViewsAction(private val binding: LayoutFragmentLive2dThemeBinding) :
    () -> Unit {
    override fun invoke() {
        binding.sourcePlayView.setVisible(true)
        binding.groupEditLive2d.setVisible(true)
    }
}
