/*
 * Runs one speech-recognition session and passes its results to a callback and to AiService. The
 * recognizer listener adds each result chunk to resultText, updates AiService state for volume,
 * end and failure, and clears the speaking flag when the session ends. The companion configure
 * method sets the recognizer's parameters and should run before recognition starts.
 */
package com.drarotia.launcher.service.ai.iat

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.cache.FileConfig
import java.io.File

class AiAsrSource {

    /**
     * Nullable recognizer handle; it is never assigned within this class.
     */
    var recognizer: SpeechRecognizer? = null

    /**
     * Built from every result chunk; the final callback reports this accumulated text.
     */
    var resultText = ""

    /**
     * Only ever cleared here: onEndOfSpeech, onError and the final result all set it to false.
     */
    var speaking = false

    /**
     * Called with (text, true) once the last chunk arrives, or with (null, false) on a recognition
     * error.
     */
    var resultCallback: ((String?, Boolean) -> Unit)? = null

    val recognizerListener = object : RecognizerListener {
        override fun onBeginOfSpeech() {
            LogUtils.d("SpeechRecognizer onBeginOfSpeech")
        }

        override fun onEndOfSpeech() {
            LogUtils.d("SpeechRecognizer onEndOfSpeech")
            speaking = false
        }

        // Failure state is always published, but error code 10118 returns before the callback, so
        // callers never get a null result for that code.
        override fun onError(error: SpeechError?) {
            speaking = false
            AiService.instance.updateState(AiState.RecognizeFailed)
            LogUtils.d("SpeechRecognizer error: ${error?.errorCode}")
            if (error?.errorCode == 10118) {
                return
            }
            resultCallback?.invoke(null, false)
        }

        override fun onEvent(event: Int, arg1: Int, arg2: Int, data: Bundle?) {
            LogUtils.d("SpeechRecognizer onEvent: $event")
            // Only event 20001 is inspected, and only to log the "audio_url" value from its
            // bundle.
            if (20001 == event) {
                val sid = data?.getString("audio_url")
                LogUtils.d("SpeechRecognizer onEvent: session = $sid")
            }
        }

        override fun onResult(results: RecognizerResult?, isLast: Boolean) {
            // The isLast chunk's own resultString is appended before reporting.
            if (isLast) {
                // resultText is never cleared in this class, so a second session would append to
                // the first session's text unless a caller resets it.
                resultText += results?.resultString ?: ""
                speaking = false
                AiService.instance.updateState(AiState.RecognizeEnd(resultText))
                resultCallback?.invoke(resultText, true)
                LogUtils.d("SpeechRecognizer result: $resultText")
            } else {
                resultText += results?.resultString ?: ""
                LogUtils.d("SpeechRecognizer result append: ${results?.resultString}")
            }
        }

        override fun onVolumeChanged(volume: Int, data: ByteArray?) {
            LogUtils.d("SpeechRecognizer volume: $volume")
            // Each volume sample becomes a RecognizeIng state, which observers use to draw the
            // voice level meter.
            AiService.instance.updateState(AiState.RecognizeIng(volume))
        }
    }

    companion object {
        /**
         * Clears earlier parameters first so settings from a previous session do not carry over.
         * It then requests plain-text, cloud, Mandarin results with punctuation, and saves the
         * audio as wav under the cache msc folder.
         */
        fun configure(recognizer: SpeechRecognizer) {
            val engineType = "cloud"
            //清空参数
            recognizer.setParameter("params", null)
            //设置返回结果格式
            recognizer.setParameter("result_type", "plain")
            //设置听写引擎
            recognizer.setParameter("engine_type", engineType)


            // 设置语言
            recognizer.setParameter("language", "zh_cn")
            // 设置语言区域
            recognizer.setParameter("accent", "mandarin")
            // 设置语音前端点超时时间
            recognizer.setParameter("vad_bos", "4000")
            // 设置语音后端点超时时间
            recognizer.setParameter("vad_eos", "1800")
            // 设置标点符号
            recognizer.setParameter("asr_ptt", "1")
            // 保存音频格式
            recognizer.setParameter("audio_format", "wav")
            // 设置音频保存路径
            recognizer.setParameter(
                "asr_audio_path", File(
                    FileConfig.cacheCommonDir + File.separator + "msc", "iat.wav"
                ).absolutePath
            )
        }
    }
}
