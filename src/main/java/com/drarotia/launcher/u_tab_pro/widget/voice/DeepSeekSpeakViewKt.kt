/*
 * Connects speech input to an AI request over SSE. talkToAi runs on a CommonScope coroutine and
 * gets text from SpeechToTextConverter. It stops unless microphone permission is granted and the
 * text is non-empty. Otherwise it calls SSEClient.request with a listener that relays stream
 * events to the optional plugin listener. stopTalkToAi stops SSEClient.
 */
@file:JvmName("DeepSeekSpeakViewKt")

package com.drarotia.launcher.u_tab_pro.widget.voice

import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.sse.SSEClient
import com.drarotia.launcher.sse.SSEConnectListener
import com.drarotia.launcher.themes.shadow.service.ai.SpeechToTextConverter
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Any throwable from SSEClient.stop is only logged with the PluginService tag and is never passed
 * to the caller.
 */
fun stopTalkToAi() {
    CommonScope.scope()
        .launch(CoroutineExceptionHandler { _, e ->
            BridgeUtils.logThrowable("stopTalkToAi: ", "PluginService", e)
        }) {
            SSEClient.stop()
        }
}

fun talkToAi(
    context: Context = App.getInstance(),
    uri: String,
    autoRead: Boolean,
    sseConnectListener: PluginSSEConnectListener?,
    speechRecognitionLister: PluginSpeechRecognitionListener?,
) {
    CommonScope.scope().launch {
        // If the listener calls or the conversion throw, the message, or "Unknown error", goes to
        // onResult and the coroutine ends with no request.
        val text = try {
            speechRecognitionLister?.requestPermission()
            speechRecognitionLister?.onEnd()
            SpeechToTextConverter.startConvert()
        } catch (e: Throwable) {
            speechRecognitionLister?.onResult(e.message ?: "Unknown error")
            return@launch
        }

        // The partial result is reported before the permission and empty checks, so the listener
        // can see text that is never sent.
        speechRecognitionLister?.onPartialResult(text)
        // 麦克风权限组
        if (!PermissionUtils.isGranted("MICROPHONE")) {
            // Toasts run on Dispatchers.Main, and each failed check returns without calling
            // SSEClient.
            withContext(Dispatchers.Main) {
                ToastUtils.showLong(AppLocaleManager.getTopContext().getString(R.string.recording_permission_not_granted))
            }
            return@launch
        }

        if (text.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                ToastUtils.showLong(context.getString(R.string.ai_read_empty))
            }
            return@launch
        }

        SSEClient.request(
            uri,
            text,
            autoRead,
            object : SSEConnectListener() {
                override fun onOpen() {
                    sseConnectListener?.onClose()
                }

                override fun onDone() {
                    sseConnectListener?.onConnected()
                }

                override fun onContent(content: String) {
                    // super.onContent runs before the relay, so the base class still handles the
                    // content.
                    super.onContent(content)
                    sseConnectListener?.onError(content)
                }

                override fun onError(errorMessage: String) {
                    sseConnectListener?.onMessage(errorMessage)
                }
            }
        )
    }
}
