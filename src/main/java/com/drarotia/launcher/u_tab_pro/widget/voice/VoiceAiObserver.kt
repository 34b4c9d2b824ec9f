/*
 * Observes LiveData-style values for VoiceChat5x1x01Element in one of two modes fixed at
 * construction. Mode 0 expects AiState values and ends voice listening once recognition leaves its
 * begin and ongoing states. Any other mode expects DeepSeek reply strings and switches the
 * DeepSeek panel from loading to showing the reply. Both modes ignore values while the element is
 * inactive. The casts are unchecked, so a value of the wrong type for the mode throws
 * ClassCastException.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable

class VoiceAiObserver(private val chatElement: VoiceChat5x1x01Element, private val mode: Int) :
    Observer<Any> {
    override fun onChanged(value: Any) {
        // mode 0 observes the AI state, any other mode the DeepSeek reply text
        when (mode) {
            0 -> {
                val aiState = value as AiState
                if (chatElement.active) {
                    // RecognizeBegin and RecognizeIng leave the UI as is; failure and every other
                    // state call setVoiceState(false) alike.
                    when (aiState) {
                        is AiState.RecognizeBegin -> Unit
                        is AiState.RecognizeIng -> Unit

                        is AiState.RecognizeFailed -> {
                            chatElement.setVoiceState(false)
                        }

                        else -> {
                            chatElement.setVoiceState(false)
                        }
                    }
                }
            }
            else -> {
                val text: String = value as String
                if (chatElement.active) {
                    val binding = chatElement.binding
                    // An empty reply is ignored, so the loading image and progress bar stay
                    // visible.
                    if (text.isNotEmpty()) {
                        binding.tvDeepSeekContent.text = text
                        chatElement.deepSeekActive = true
                        // Hides the loading indicators and shows the end and close icons, marking
                        // the reply as finished.
                        binding.ivDeepSeekLoading.setVisible(false)
                        binding.pbDeepSeekAction.setVisible(false)
                        binding.ivDeepSeekEnd.setVisible(true)
                        binding.ivDeepSeekClose.setVisible(true)
                        chatElement.contentTextHelper.bind(binding.tvDeepSeekContent, text)
                        // Posting defers the lyric runnable until the text view has handled the
                        // new text.
                        binding.tvDeepSeekContent.post(LyricDispatchRunnable(binding.tvDeepSeekContent, chatElement, 7))
                    }
                }
            }
        }
    }

}
