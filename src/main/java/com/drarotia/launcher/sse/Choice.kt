/*
 * Gson model for one entry of a choices list, holding its index, a Delta and a nullable
 * finish_reason.
 */
package com.drarotia.launcher.sse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Choice(
    val index: Int,
    val delta: Delta,
    val logProbs: String?,
    @SerializedName("finish_reason")
    val finishReason: String?,
)
