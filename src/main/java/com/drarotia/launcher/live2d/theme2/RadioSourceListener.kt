/*
 * Switches sourcePlayView to match the active audio source. The radio package name selects source
 * 1, and any other string selects 0, resets the radio model and stops the radio.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager

class RadioSourceListener(
    private val fragment: Live2dTheme2Fragment,
) : (String) -> Unit {
    override fun invoke(source: String) {
        if (source == "com.buding.radio") {
            fragment.binding.sourcePlayView.updateSource(1)
            // Focus is requested only when isPlayingCopy holds false; null, like true, skips the
            // request.
            if (RadioModelManager.isPlayingCopy.value == false) {
                fragment.audioFocusHelper.requestAudioFocus()
            }
        } else {
            fragment.binding.sourcePlayView.updateSource(0)
            RadioModelManager.reset()
            RadioManager.getInstance(fragment.requireContext()).stopRadio()
        }
    }
}
