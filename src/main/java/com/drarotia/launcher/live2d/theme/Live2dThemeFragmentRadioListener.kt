/*
 * Reacts to a new audio source name. The com.buding.radio package makes the play view show source
 * 1. Any other source shows source 0, resets the radio model and stops the radio.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager

internal class Live2dThemeFragmentRadioListener(private val fragment: Live2dThemeFragment) :
    (String) -> Unit {
    override fun invoke(source: String) {
        if (source == "com.buding.radio") {
            fragment.binding.sourcePlayView.showSource(1)
            // isPlaying.value can be null; only an explicit false requests audio focus, so null
            // skips it.
            if (RadioModelManager.isPlaying.value == false) {
                fragment.audioFocusHelper.requestAudioFocus()
            }
        } else {
            fragment.binding.sourcePlayView.showSource(0)
            RadioModelManager.reset()
            RadioManager.getInstance(fragment.requireContext()).stopRadio()
        }
    }
}
