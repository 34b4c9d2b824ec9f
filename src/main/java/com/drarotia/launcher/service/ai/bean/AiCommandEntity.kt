/*
 * Holds one command entry: its name, lists of actions, content and optional URLs, plus an optional
 * string map of extras.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiCommandEntity(
    var cmd: String,
    var action: List<String>,
    var content: List<String>,
    var url: List<String>? = null,
    var extras: HashMap<String, String>? = null
)
