/*
 * Holds a command string together with lists of action and content strings.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiAction(
    val cmd:String,
    val action:ArrayList<String>,
    val content:ArrayList<String>
)
