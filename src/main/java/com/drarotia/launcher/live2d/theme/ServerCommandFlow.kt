/*
 * Wraps a stream of UnifiedCommand in two cold flows. One passes on only SERVER-sourced commands.
 * The other sends every command to a ServerCommandCollector built around an AIBotChatResponse
 * collector.
 */
package com.drarotia.launcher.live2d.theme

import com.sf.base.Ai
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.UnifiedCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow filter that only passes through commands sent by the SERVER source. */
internal class CommandFilterFlow(private val upstream: Flow<UnifiedCommand>) :
    Flow<UnifiedCommand> {
    /**
     * Each collect starts a new collection of upstream; commands from other sources are dropped,
     * not buffered.
     */
    override suspend fun collect(collector: FlowCollector<UnifiedCommand>) {
        upstream.collect { command ->
            if (command.source == CommandSource.SERVER) {
                collector.emit(command)
            }
        }
    }
}

class ServerCommandFlow(
    private val mainFlow: Flow<UnifiedCommand>
) : Flow<Ai.AIBotChatResponse> {
    override suspend fun collect(collector: FlowCollector<Ai.AIBotChatResponse>) {
        // This class does no filtering or mapping itself; every command reaches
        // ServerCommandCollector.
        this.mainFlow.collect(ServerCommandCollector(collector))
    }
}
