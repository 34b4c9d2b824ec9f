/*
 * Pairs an error message text with an integer audioRes value.
 */
package com.drarotia.launcher.service.ai.bean

import androidx.annotation.Keep

@Keep
data class AiErrorResource(
    val content:String,
    val audioRes:Int
)
