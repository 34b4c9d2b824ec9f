/*
 * Gson model for a command: a method name plus a free-form JSON payload whose shape depends on
 * that method.
 */
package com.drarotia.launcher.music.bean

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMMusicCommand(
    @Expose
    @SerializedName("method")
    val method: String = "",
    @Expose
    @SerializedName("data")
    val data: JsonElement? = null,
)
