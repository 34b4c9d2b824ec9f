/*
 * Passes along only the server command carried by each incoming command, forwarding it to the
 * wrapped collector.
 */
package com.drarotia.launcher.live2d.theme

import com.sf.base.Ai
import com.drarotia.launcher.oneplusx.UnifiedCommand
import kotlinx.coroutines.flow.FlowCollector

class ServerCommandCollector(
    private val collector: FlowCollector<Ai.AIBotChatResponse>
) : FlowCollector<UnifiedCommand> {
    override suspend fun emit(value: UnifiedCommand) {
        // Commands without one are dropped silently.
        value.serverCommand?.let { serverCommand ->
            collector.emit(serverCommand)
        }
    }
}
