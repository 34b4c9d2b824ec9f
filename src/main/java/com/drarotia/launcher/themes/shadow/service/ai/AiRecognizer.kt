/*
 * Connects the AI service to a plugin callback that receives numeric state codes. A recognition
 * request first starts forwarding server commands as type 8. It then sends type -1 and asks for
 * microphone permission. If permission is granted, it switches to the main thread, sends type 0,
 * observes the service's state LiveData and starts recognition. Observed states become plugin
 * codes through toPluginAiState. The observer removes itself when recognition ends or fails. A
 * single volatile job holds the command collector, so each new request cancels the previous
 * request's forwarding.
 */
package com.drarotia.launcher.themes.shadow.service.ai

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.themes.shadow.service.IAIRecognizedCallback
import io.sentry.android.core.SentryLogcatAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import androidx.lifecycle.LiveData

object AiRecognizer {

    @Volatile
    private var commandJob: Job? = null

    @JvmStatic
    fun startRecognize(callback: IAIRecognizedCallback) {
        // No new request is started while the service reports that it is recognizing.
        if (AiService.getInstance().isRecognizing()) return
        CommonScope.scopeIO().launch {
            try {
                // Forward server-side commands to the plugin
                commandJob?.cancel()
                // This collector is a child of the outer coroutine. It keeps forwarding after
                // recognition finishes, until the next request cancels it or its scope is
                // cancelled.
                commandJob = launch {
                    AiService.getInstance().commandSharedFlow
                        .filter { it.source == CommandSource.SERVER }
                        .mapNotNull { it.serverCommand }
                        .collect {
                            try {
                                // Each server command string is encoded with Kotlin's default
                                // UTF-8 charset and carried as the message of a type 8 state.
                                callback.onAiStateChanged(
                                    PluginAiState(
                                        type = 8,
                                        message = it.toByteArray()
                                    )
                                )
                            } catch (e: Exception) {
                                SentryLogcatAdapter.e("AiRecognizer", "startRecognize: ", e)
                            }
                        }
                }
                try {
                    callback.onAiStateChanged(
                        PluginAiState(
                            type = -1,
                        )
                    )
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("AiRecognizer", "recognizedCallback: ", e)
                }
                // Suspends until PermissionUtils reports the result. isAllGranted is true only
                // when every permission in the microphone group was granted.
                val isGranted = suspendCancellableCoroutine<Boolean> {
                    PermissionUtils.permissionGroup("MICROPHONE")
                        .callback { isAllGranted: Boolean, _: List<String>, _: List<String>, _: List<String> ->
                            it.resume(isAllGranted)
                        }
                        .request()
                }
                // If permission is denied, the plugin has received type -1 and nothing more, and
                // the command collector keeps running.
                if (!isGranted) return@launch
                // LiveData's observeForever must be called on the main thread.
                withContext(Dispatchers.Main) {
                    callback.onAiStateChanged(
                        PluginAiState(
                            type = 0,
                        )
                    )
                    AiService.getInstance().stateData.observeForever(object : Observer<AiState> {
                        // If the LiveData already holds a value, observeForever delivers it at
                        // once. This flag drops that first delivery, so a state left over from an
                        // earlier session does not reach the plugin.
                        private var isFirstInvocation = true
                        override fun onChanged(state: AiState) {
                            if (isFirstInvocation) {
                                isFirstInvocation = false
                                return
                            }
                            // The observer is removed before forwarding, so the end or failure
                            // state is still delivered once and later states are not.
                            if (state is AiState.RecognizeEnd || state is AiState.RecognizeFailed) {
                                AiService.getInstance().stateData.removeObserver(this)
                            }
                            try {
                                callback.onAiStateChanged(state.toPluginAiState())
                            } catch (e: Exception) {
                                SentryLogcatAdapter.e("AiRecognizer", "startRecognize: ", e)
                            }
                        }
                    })

                    // Recognition starts only after the observer is registered.
                    AiService.getInstance().recognize()
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.e("AiRecognizer", "startRecognize: ", e)
            }
        }
    }
}

/**
 * 永久观察 LiveData，但忽略注册后的第一次回调。
 * */
internal fun <T> LiveData<T>.observeWithoutLastValue(observer: Observer<T>) {
    // Each call gets its own flag, captured by the lambda, so the skip applies once per
    // registration.
    var isFirstInvocation = true
    observeForever { value ->
        if (isFirstInvocation) {
            isFirstInvocation = false
            return@observeForever
        }
        observer.onChanged(value)
    }
}

/**
 * The codes match the raw values used above: RecognizeBegin gives 0, the same as the type 0 sent
 * before recognition starts. RecognizeEnd and RecognizeIng are matched with is, and RecognizeIng
 * also passes its volume.
 */
internal fun AiState.toPluginAiState(): PluginAiState = when (this) {
    AiState.AiReadBegin -> PluginAiState(4)
    AiState.AiReadEnd -> PluginAiState(5)
    AiState.RecognizeBegin -> PluginAiState(0)
    is AiState.RecognizeEnd -> PluginAiState(3)
    AiState.RecognizeFailed -> PluginAiState(2)
    is AiState.RecognizeIng -> PluginAiState(1, volume)
    AiState.SpeedBegin -> PluginAiState(6)
    AiState.SpeedEnd -> PluginAiState(7)
}
