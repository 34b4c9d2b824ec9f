/*
 * Plays audio for AI commands that come from the server. Commands from the AI service's shared
 * flow are kept only if their source is the server, then reduced to their server command. Speech
 * output and app-control commands play their audio URL; other command types are ignored.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.sf.base.Ai
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.UnifiedCommand
import com.drarotia.launcher.service.ai.AiService
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull

suspend fun Live2dTheme2Fragment.observeServerCommands() {
    // Collection runs only while the activity is at least STARTED and restarts when it is started
    // again.
    AiService.getInstance().commandSharedFlow
        .flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED)
        .filter { command: UnifiedCommand ->
            command.source == CommandSource.SERVER
        }
        .mapNotNull {
            // Commands without a server command are dropped here.
            it.serverCommand
        }
        .collect { serverCommand ->
            if (serverCommand.type == Ai.AIBotCmdType.SpeechOutput) {
                audioManager.playAudioFromUrl(serverCommand.audioData.audioUrl)
            } else if (serverCommand.type == Ai.AIBotCmdType.ControlApp) {
                // For app control, the audio URL is nested under the command data.
                audioManager.playAudioFromUrl(serverCommand.cmdData.audioData.audioUrl)
            }
        }
}
