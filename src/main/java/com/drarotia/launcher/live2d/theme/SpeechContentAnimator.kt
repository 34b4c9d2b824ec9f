/*
 * Drives the fragment's speech text view through a timed reveal, suspending the caller until the
 * view is hidden again.
 */
package com.drarotia.launcher.live2d.theme

import android.view.View
import kotlinx.coroutines.delay

class SpeechContentAnimator(
    private val fragment: Live2dThemeFragment,
    private val content: String
) {
    suspend fun animate() {
        val contentSpeechView = fragment.requireBinding()
        contentSpeechView.tvSpeechContent.visibility = View.VISIBLE

        // Reveal the text one character at a time, then hide it after a pause.
        val stringBuilder = StringBuilder("")
        // Each character waits 250 ms before appearing, so "Hi" completes at 500 ms and is hidden
        // at 2500 ms; empty content stays blank for 2000 ms.
        content.forEach { letter ->
            delay(250L)
            stringBuilder.append(letter)
            fragment.requireBinding().tvSpeechContent.text = stringBuilder.toString()
        }

        delay(2000L)

        fragment.requireBinding().tvSpeechContent.text = ""
        fragment.requireBinding().tvSpeechContent.visibility = View.GONE
    }

}
