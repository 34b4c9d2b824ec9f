/*
 * Wraps either a local command or a server chat response in one value tagged with its source, so
 * callers can branch on source instead of testing both nullable fields.
 */
package com.drarotia.launcher.oneplusx

import androidx.annotation.Keep
import com.sf.base.Ai
import com.sf.base.CommandCtrl

// 联合指令
@Keep
data class UnifiedCommand(
    val source: CommandSource,
    val localCommand: CommandCtrl.Command? = null,
    val serverCommand: Ai.AIBotChatResponse? = null
) {
    companion object {
        /**
         * Local wins when both are given: the result is LOCAL and the server response is dropped.
         * Passing neither throws IllegalArgumentException.
         */
        fun create(
            localCommand: CommandCtrl.Command? = null,
            serverCommand: Ai.AIBotChatResponse? = null
        ): UnifiedCommand {
            return when {
                localCommand != null -> UnifiedCommand(
                    source = CommandSource.LOCAL,
                    localCommand = localCommand
                )

                serverCommand != null -> UnifiedCommand(
                    source = CommandSource.SERVER,
                    serverCommand = serverCommand
                )

                else -> throw IllegalArgumentException("Both localCommand and serverCommand cannot be null")
            }
        }
    }
}
