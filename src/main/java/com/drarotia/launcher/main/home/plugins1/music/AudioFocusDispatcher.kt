/*
 * Forwards audio focus changes according to mode. Modes 0 to 3 all pass the change unchanged to
 * the target as a focus listener. Any other mode treats the target as a RadioPlayService and
 * reacts to permanent focus loss.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Intent
import android.media.AudioManager
import com.drarotia.launcher.main.radio.RadioPlayService

class AudioFocusDispatcher(val target: Any?, val mode: Int) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        when (mode) {
            0 -> {
                (target as AudioManager.OnAudioFocusChangeListener?)?.onAudioFocusChange(focusChange)
            }
            1 -> {
                (target as AudioManager.OnAudioFocusChangeListener?)?.onAudioFocusChange(focusChange)
            }
            2 -> {
                (target as AudioManager.OnAudioFocusChangeListener?)?.onAudioFocusChange(focusChange)
            }
            3 -> {
                (target as AudioManager.OnAudioFocusChangeListener?)?.onAudioFocusChange(focusChange)
            }
            else -> {
                // Every mode outside 0 to 3 lands here, so the target must be a RadioPlayService
                // or this cast throws.
                val radioPlayService = target as RadioPlayService
                when (focusChange) {
                    // Only permanent loss pauses the player and broadcasts a not-playing state;
                    // transient losses and focus gains are ignored.
                    AudioManager.AUDIOFOCUS_LOSS -> {
                        radioPlayService.exoPlayer.pause()
                        radioPlayService.sendBroadcast(Intent("com.drarotia.launcher.RADIO_STATE").putExtra("EXTRA_IS_PLAYING", false))
                    }
                }
            }
        }
    }
}
