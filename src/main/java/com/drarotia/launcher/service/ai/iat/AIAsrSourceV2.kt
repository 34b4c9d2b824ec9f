/*
 * Runs one cloud speech-to-text session with the iFlytek SpeechRecognizer as a single suspend
 * call. recognize() creates the recognizer on first use, reconfigures it and clears the shared
 * text buffer. It then waits in startListening() until the listener delivers the last result or an
 * error. The recognizer and the buffer persist in this singleton between calls.
 */
package com.drarotia.launcher.service.ai.iat

import android.os.Bundle
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.App
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.cache.FileConfig
import io.sentry.android.core.SentryLogcatAdapter
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object AIAsrSourceV2 {

    /**
     * Reused across calls, and set to null only when a last result arrives after the caller was
     * cancelled.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Partial results are appended as they come, so chunks "ab" then "cd" (last) return "abcd"
     * with no separator.
     */
    private var resultText = ""
    var listening = false

    val speechRecognizer: SpeechRecognizer? get() = recognizer

    suspend fun recognize():String? {
        listening = true
        try {
            recognizer = recognizer ?: createRecognizer()
            recognizer?.apply {
                configureRecognizer(this)
            }
            resultText = ""

            return startListening()
        }finally {
            listening = false
        }
    }

    /**
     * Suspends until the SDK reports its init code, then returns the SDK's current recognizer on
     * success or throws with the code otherwise.
     */
    private suspend fun createRecognizer():SpeechRecognizer = suspendCancellableCoroutine { coroutine ->
        val recognizer = SpeechRecognizer.createRecognizer(App.getInstance()) { code ->
            if (code == ErrorCode.SUCCESS) {
                coroutine.resume(SpeechRecognizer.getRecognizer()) {
                    // If the caller was cancelled before the value was delivered, the new
                    // recognizer is cancelled instead of returned.
                    SpeechRecognizer.getRecognizer().cancel()
                }
            } else {
                coroutine.resumeWithException(Exception("Recognizer creation failed with code $code"))
            }
        }
        coroutine.invokeOnCancellation {
            recognizer.cancel()
        }
    }


    private fun configureRecognizer(recognizer: SpeechRecognizer) {
        recognizer.apply {
            setParameter(SpeechConstant.PARAMS, null)
            setParameter(SpeechConstant.RESULT_TYPE, "plain")
            setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
            setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            setParameter(SpeechConstant.ACCENT, "mandarin")
            setParameter(SpeechConstant.VAD_BOS, "3000")
            setParameter(SpeechConstant.VAD_EOS, "1800")
            setParameter(SpeechConstant.ASR_PTT, "1")
            setParameter(SpeechConstant.AUDIO_FORMAT, "wav")
            setParameter(
                SpeechConstant.ASR_AUDIO_PATH,
                File(FileConfig.cacheCommonDir + File.separator + "msc", "iat.wav").absolutePath
            )
        }
    }


    private suspend fun startListening(): String? = suspendCancellableCoroutine { coroutine ->
        recognizer?.startListening(object : RecognizerListener{
            override fun onVolumeChanged(volume: Int, data: ByteArray?) {
                // postValue may be called from any thread, so each volume level reaches observers
                // as a new RecognizeIng state.
                AiService.getInstance().stateLiveData.postValue(AiState.RecognizeIng(volume))
            }

            override fun onBeginOfSpeech() {
            }

            override fun onEndOfSpeech() {
            }

            override fun onResult(recognizerResult: RecognizerResult?, last: Boolean) {
                if (last) {
                    resultText += recognizerResult?.resultString ?: ""
                    // If the caller was already cancelled, the recognizer is cancelled and dropped
                    // so the next recognize() creates a new one.
                    coroutine.resume(resultText){
                        recognizer?.cancel()
                        recognizer = null
                    }
                }else{
                    resultText += recognizerResult?.resultString ?: ""
                }
            }

            override fun onError(error: SpeechError?) {
                // 10118: no speech was detected, finish with an empty result
                if (error?.errorCode == 10118){
                    coroutine.resume(null){
                        SentryLogcatAdapter.e("AiAsrSource","onError: ",it)
                    }
                }else{
                    // Any other error makes recognize() throw, and the message reports -1 when the
                    // error object is null.
                    coroutine.resumeWithException(Exception("Recognizer error with code ${error?.errorCode ?: -1}"))
                }
            }

            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
            }

        })
    }

}
