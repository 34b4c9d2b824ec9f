/*
 * Wraps a list of AiCommandEntity objects as one command payload.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiCommandInfo(
    var commands: List<AiCommandEntity>
)
