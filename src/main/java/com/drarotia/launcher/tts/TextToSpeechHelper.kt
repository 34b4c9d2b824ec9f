/*
 * Wraps an Android TextToSpeech engine so callers can ask for speech before the engine is ready.
 * Until initialized is true, each text is held in pendingQueue. flushPending later sends the held
 * texts to the engine in the order they arrived. Nothing here sets initialized, so it has to be
 * set from outside before speak goes straight to the engine.
 */
package com.drarotia.launcher.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import app.tts.callbacks.TtsInitListener
import io.sentry.android.core.SentryLogcatAdapter
import java.util.Locale

class TextToSpeechHelper(
    context: Context,
    val preferredLanguage: Locale = Locale.CHINA,
    val listener: TextToSpeechListener? = null,
) {

    // Texts requested before the engine finished initializing
    val pendingQueue: MutableList<String> = mutableListOf()

    var initialized = false
    /**
     * Queue mode that flushPending uses for every held text. Each deferred speak call overwrites
     * it, so only the last mode is kept: a QUEUE_ADD call followed by a QUEUE_FLUSH call plays
     * both texts with QUEUE_FLUSH.
     */
    var streamType = TextToSpeech.QUEUE_ADD

    var tts: TextToSpeech? = TextToSpeech(context, TtsInitListener(this))

    fun speak(text: String, streamType: Int = TextToSpeech.QUEUE_ADD) {
        if (initialized) {
            tts?.speak(text, streamType, null, null)
        } else {
            this.streamType = streamType
            SentryLogcatAdapter.e(TAG, "TextToSpeech not initialized yet, adding to queue")
            pendingQueue.add(text)
        }
    }

    /**
     * Sends held texts in arrival order, then empties the list even when tts is null. It does not
     * set initialized.
     */
    fun flushPending() {
        pendingQueue.forEach {
            tts?.speak(it, streamType, null, null)
        }
        pendingQueue.clear()
    }

    companion object {
        private const val TAG = "TextToSpeechHelper"
    }
}
