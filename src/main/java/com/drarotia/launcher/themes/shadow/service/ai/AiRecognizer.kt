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
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

object AiRecognizer {

    @JvmStatic
    fun startRecognize(callback: IAIRecognizedCallback) {
        // A call made while a recognition is running returns here without notifying the callback.
        if (AiService.getInstance().isRecognizing()) return
        CommonScope.scopeIO().launch {
            try {
                // Forward server-side commands to the plugin
                launch {
                    AiService.getInstance().commandSharedFlow
                        .filter { it.source == CommandSource.SERVER }
                        .mapNotNull { it.serverCommand }
                        .collect {
                            // A failing callback is only logged, so later commands are still
                            // delivered.
                            try {
                                callback.onAiStateChanged(
                                    PluginAiState(
                                        type = 8,
                                        message = it.toByteArray()
                                    )
                                )
                            } catch (e: Exception) {
                                SentryLogcatAdapter.c("AiRecognizer", "startRecognize: ", e)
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
                    SentryLogcatAdapter.c("AiRecognizer", "recognizedCallback: ", e)
                }
                // Suspends until the permission dialog reports back; the result is true only if
                // every microphone permission was granted.
                val isGranted = suspendCancellableCoroutine<Boolean> {
                    PermissionUtils.permissionGroup("MICROPHONE")
                        .callback { isAllGranted: Boolean, _: List<String>, _: List<String>, _: List<String> ->
                            it.resume(isAllGranted)
                        }
                        .request()
                }
                // When denied, the callback has only received the -1 state and recognize() is
                // never called.
                if (!isGranted) return@launch
                withContext(Dispatchers.Main) {
                    callback.onAiStateChanged(
                        PluginAiState(
                            type = 0,
                        )
                    )
                    // The observer is registered before recognize() so the states it emits are not
                    // missed.
                    AiService.getInstance().stateData.observeWithoutLastValue(object : Observer<AiState> {
                        override fun onChanged(state: AiState) {
                            // The observer removes itself on the final state but still forwards
                            // that state below.
                            if (state is AiState.RecognizeEnd || state is AiState.RecognizeFailed) {
                                AiService.getInstance().stateData.removeObserver(this)
                            }
                            try {
                                callback.onAiStateChanged(state.toPluginAiState())
                            } catch (e: Exception) {
                                SentryLogcatAdapter.c("AiRecognizer", "startRecognize: ", e)
                            }
                        }
                    })

                    AiService.getInstance().recognize()
                }
            } catch (e: Exception) {
                SentryLogcatAdapter.c("AiRecognizer", "startRecognize: ", e)
            }
        }
    }
}
