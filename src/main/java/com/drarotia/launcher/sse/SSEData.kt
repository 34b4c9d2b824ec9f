/*
 * Gson model of one streamed event; SerializedName maps the snake-case and reserved-word keys onto
 * Kotlin names.
 */
package com.drarotia.launcher.sse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SSEData(
    val id: String,
    @SerializedName("object")
    val objectType: String,
    val created: Long,
    val model: String,
    @SerializedName("system_fingerprint")
    val systemFingerprint: String,
    val choices: List<Choice>,
)
