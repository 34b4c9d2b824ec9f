/*
 * Collects the shared command stream while the host activity is at least started, passes it
 * through a filter stage and then a server-command stage, and hands each result to a collector
 * bound to the fragment.
 */
package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.drarotia.launcher.service.ai.AiService

class ServerCommandObserver(
    private val fragment: Live2dThemeFragment
) {
    suspend fun observe() {
        AiService.getInstance().commandSharedFlow.flowWithLifecycle(fragment.requireActivity().lifecycle, Lifecycle.State.STARTED).let { flow ->
            CommandFilterFlow(flow).let { commandFilter ->
                ServerCommandFlow(commandFilter).let { server ->
                    server.collect(SpeechCommandCollector(fragment))
                }
            }
        }
    }

}
