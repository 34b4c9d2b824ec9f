/*
 * Gson model for the text carried by a Choice, read from the "content" field.
 */
package com.drarotia.launcher.sse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Delta(
    @SerializedName("content")
    val content: String
)
