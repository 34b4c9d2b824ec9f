/*
 * Lets one observer type serve several LiveData streams, with the mode choosing how the value is
 * read and which views change. The casts are unchecked, so registering an instance on a stream
 * whose payload type does not match its mode throws ClassCastException on the first update. Modes
 * 1 and above ignore updates while view.voiceActive is false.
 */
package com.drarotia.launcher.theme.component.widget.bar

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable

/**
 * Observer for the status bar voice view.
 * Mode 0 receives a boolean, mode 1 an [AiState], any other mode the DeepSeek response text.
 */
class VoiceUiObserver(
    private val view: StatusBarVoiceView,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null value fails the cast to Boolean and throws.
                view.setViewStyle(value as Boolean)
            }

            1 -> {
                val streamState = value as AiState
                if (!view.voiceActive) return
                // Only RecognizeBegin and RecognizeIng keep the current voice state; every other
                // AiState ends it through setVoiceState(false).
                if (streamState is AiState.RecognizeBegin || streamState is AiState.RecognizeIng) {
                    return
                } else if (streamState is AiState.RecognizeFailed) {
                    view.setVoiceState(false)
                } else {
                    view.setVoiceState(false)
                }
            }

            else -> {
                val response = value as String
                if (!view.voiceActive) return
                val binding = view.binding
                // An empty response leaves the loading views untouched, so the loading state stays
                // visible until text arrives.
                if (response.isNotEmpty()) {
                    view.deepSeekPopupEnabled = true
                    binding.ivDeepSeekLoading.setVisible(false)
                    binding.pbDeepSeekAction.setVisible(false)
                    binding.ivDeepSeekEnd.setVisible(true)
                    binding.ivDeepSeekClose.setVisible(true)
                    val tvDeepSeek = binding.tvDeepSeek
                    tvDeepSeek.text = response
                    // The plain text is set first, then markwon renders the same string as
                    // markdown into the view.
                    view.markwon.setMarkdown(tvDeepSeek, response)
                    // Posting queues the runnable on the view's message queue, so it runs after
                    // this update returns.
                    tvDeepSeek.post(LyricDispatchRunnable(tvDeepSeek, view, 3))
                }
            }
        }
    }
}
