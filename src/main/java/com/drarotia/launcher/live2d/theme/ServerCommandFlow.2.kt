package com.drarotia.launcher.live2d.theme

import com.sf.base.Ai
import com.drarotia.launcher.oneplusx.UnifiedCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerCommandFlow(
    private val mainFlow: Flow<UnifiedCommand>
) : Flow<Ai.AIBotChatResponse> {
    /**
     * Each collect starts a fresh collection of mainFlow and forwards only server commands.
     */
    override suspend fun collect(collector: FlowCollector<Ai.AIBotChatResponse>) {
        this.mainFlow.collect(ServerCommandCollector(collector))
    }
}
