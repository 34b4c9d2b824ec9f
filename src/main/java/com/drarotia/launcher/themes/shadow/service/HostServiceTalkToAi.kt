/*
 * Records speech, turns it into text and, when the text is non-empty, streams it to the given uri
 * over SSE, passing the stream's events on to the plugin listener. Failures during conversion are
 * reported back to the speech listener as a message. The empty-text and missing-permission cases
 * show a long toast instead.
 */
package com.drarotia.launcher.themes.shadow.service

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.sse.SSEClient
import com.drarotia.launcher.sse.SSEConnectListener
import com.drarotia.launcher.themes.shadow.service.ai.SpeechToTextConverter
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 和AI对话
 */
internal suspend fun talkToAi(speechRecognitionListener:PluginSpeechRecognitionListener?,uri:String,autoRead:Boolean,sseConnectListener: PluginSSEConnectListener?){
    // Wraps the permission request, the listener notification and the conversion, so that any
    // exception thrown here ends the call early.
    var result = runCatching {
        speechRecognitionListener?.requestPermission()
        speechRecognitionListener?.onEnd()
        SpeechToTextConverter.startConvert()
    }
    if (result.isFailure) {
        // Passes the exception message to onResult, or a fixed fallback when the message is null.
        speechRecognitionListener?.onResult(result.exceptionOrNull()?.message ?: "Unknown error")
        return
    }
    var content = result.getOrNull()
    // The converted text, which may be null, is reported as a partial result before either check
    // runs.
    speechRecognitionListener?.onPartialResult(content)
    if (PermissionUtils.isGranted("MICROPHONE")) {
        if (!content.isNullOrEmpty()) {
            SSEClient.request(uri, content, autoRead, object : SSEConnectListener() {
                override fun onOpen() {
                    sseConnectListener?.onClose()
                }

                override fun onDone() {
                    sseConnectListener?.onConnected()
                }

                override fun onContent(data: String) {
                    super.onContent(data)
                    sseConnectListener?.onError(data)
                }

                override fun onError(errorMessage: String) {
                    sseConnectListener?.onMessage(errorMessage)
                }
            })
        } else {
            // Toasts need the main thread, while this suspend function may be running on any
            // dispatcher.
            withContext(Dispatchers.Main) {
                ToastUtils.showLong(
                    AppLocaleManager.getTopContext().getString(R.string.ai_read_empty)
                )
            }
        }


    }else {
        withContext(Dispatchers.Main) {
            ToastUtils.showLong(
                AppLocaleManager.getTopContext().getString(R.string.recording_permission_not_granted)
            )
        }
    }
}
