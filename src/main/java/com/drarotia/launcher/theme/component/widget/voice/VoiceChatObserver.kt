/*
 * Observes voice LiveData for a VoiceChat5x1x02Element, and kind picks how each value is read:
 * kind 0 casts it to AiState, any other kind casts it to String DeepSeek text. Both paths do
 * nothing unless the owner's voiceActive is true.
 */
package com.drarotia.launcher.theme.component.widget.voice

import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable

/**
 * VoiceChat5x1x02Element 的语音 LiveData 观察者: kind 为 0 时处理 AI 状态, 否则处理 DeepSeek 内容.
 */
class VoiceChatObserver(
    private val owner: VoiceChat5x1x02Element,
    private val kind: Int,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            // The cast throws ClassCastException if the LiveData sends a value of the other type
            // for this kind.
            0 -> handleAiState(value as AiState)
            else -> handleDeepSeekContent(value as String)
        }
    }

    private fun handleAiState(data: AiState) {
        if (!owner.voiceActive) return
        // Recognition that is starting or running keeps the voice state, and every other state,
        // failure included, switches it off.
        when (data) {
            is AiState.RecognizeBegin, is AiState.RecognizeIng -> Unit
            is AiState.RecognizeFailed -> owner.setVoiceState(false)
            else -> owner.setVoiceState(false)
        }
    }

    private fun handleDeepSeekContent(data: String) {
        if (!owner.voiceActive) return
        val binding = owner.mBinding
        // Empty text is ignored, so the loading views stay unchanged until the first non-empty
        // chunk arrives.
        if (data.isNotEmpty()) {
            owner.deepSeekActive = true
            binding.ivDeepSeekLoading.setVisible(false)
            binding.pbDeepSeekAction.setVisible(false)
            binding.ivDeepSeekEnd.setVisible(true)
            binding.ivDeepSeekClose.setVisible(true)
            binding.tvDeepSeekContent.text = data
            owner.markwon.setMarkdown(binding.tvDeepSeekContent, data)
            // Posted so the runnable runs on a later main-thread pass, after the text and markdown
            // above have been set.
            binding.tvDeepSeekContent.post(LyricDispatchRunnable(binding.tvDeepSeekContent, owner, 4))
        }
    }
}
