/*
 * Gson model for a command: a method name plus its data left as raw JSON; missing keys keep the
 * defaults.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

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
