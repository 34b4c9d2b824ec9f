package com.drarotia.launcher.live2d.theme

import com.sf.base.Ai
import kotlinx.coroutines.flow.FlowCollector

/** Shows the speech text and plays the audio of speech output and app control responses from the AI bot. */
internal class SpeechCommandCollector(private val fragment: Live2dThemeFragment) :
    FlowCollector<Ai.AIBotChatResponse> {

    override suspend fun emit(value: Ai.AIBotChatResponse) {
        when {
            // Responses of other types, or without audioData, are ignored.
            value.type == Ai.AIBotCmdType.SpeechOutput -> {
                value.audioData?.let { audioData ->
                    fragment.setSpeechContent(audioData.content)
                    fragment.audioManager.playAudioFromUrl(audioData.audioUrl)
                }
            }
            value.type == Ai.AIBotCmdType.ControlApp -> {
                // For ControlApp the audio sits inside cmdData rather than on the response itself.
                value.cmdData.audioData?.let { audioData ->
                    fragment.setSpeechContent(audioData.content)
                    fragment.audioManager.playAudioFromUrl(audioData.audioUrl)
                }
            }
        }
    }
}
