package com.drarotia.launcher.tts

/**
 * Callbacks for engine readiness or failure, optionally handed to TextToSpeechHelper.
 */
interface TextToSpeechListener {
    fun onReady()
    fun onError()
}
