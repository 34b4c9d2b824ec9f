/*
 * Requests media audio focus. On API 26 and above it uses an attributes-based request from
 * PlatformCompat, and below that it uses the older stream-based call. audioManager must be
 * assigned before requestAudioFocus is called, because reading an unassigned lateinit field
 * throws. Both branches wrap the optional listener, so focus changes are passed on only when a
 * listener was given.
 */
package com.drarotia.launcher.tools

import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import com.google.common.io.PlatformCompat

class AudioFocusHelper {

    lateinit var audioManager: AudioManager

    fun requestAudioFocus(
        listener: AudioManager.OnAudioFocusChangeListener? = null
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

            val request = PlatformCompat.focusGainRequestBuilder()
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener { focusChange -> listener?.onAudioFocusChange(focusChange) }
                .build()

            // Only AUDIOFOCUS_REQUEST_GRANTED counts as success, so a failed or delayed result
            // returns false.
            return audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            return audioManager.requestAudioFocus(
                AudioManager.OnAudioFocusChangeListener { focusChange -> listener?.onAudioFocusChange(focusChange) },
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
    }
}
