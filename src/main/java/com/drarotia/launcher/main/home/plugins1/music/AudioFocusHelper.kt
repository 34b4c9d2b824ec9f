/*
 * Requests and releases music playback audio focus, choosing the focus request object path on API
 * 26 and later and the older stream-based call below it. requestAudioFocus stores whatever handle
 * it created, either focusRequest or the private focusListener, and abandonAudioFocus later passes
 * that same object back to AudioManager. So abandonAudioFocus has effect only after a request was
 * made on the same instance.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusHelper(context: Context) {
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Set only by requestAudioFocus on API 26 and later. It stays null below that.
     */
    var focusRequest: AudioFocusRequest? = null

    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null

    @Suppress("deprecation")
    fun requestAudioFocus(focusChange: AudioManager.OnAudioFocusChangeListener? = null): Boolean {
        // The inner if-expression is true when the result is anything other than
        // AUDIOFOCUS_REQUEST_GRANTED. So the method returns true only for an immediate grant, and
        // false for a failed or delayed one.
        if (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest = com.google.common.io.PlatformCompat.focusGainRequestBuilder()
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setOnAudioFocusChangeListener(AudioFocusDispatcher(focusChange, 0))
                    .build()
                audioManager.requestAudioFocus(focusRequest!!) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            } else {
                // The listener is kept in focusListener because the pre-API-26 abandon call needs
                // the same instance.
                audioManager.requestAudioFocus(
                    AudioFocusDispatcher(focusChange, 1).also { focusListener = it },
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                ) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            }
        ) {
            return false
        }
        return true
    }

    /**
     * Gives up the focus taken by requestAudioFocus: the stored request on API 26 or later, the
     * stream focus below it.
     */
    @Suppress("deprecation")
    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            focusListener?.let { audioManager.abandonAudioFocus(it) }
        }
    }
}
