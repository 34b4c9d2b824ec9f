/*
 * Gson model for a received message: a module name and an optional nested QQMMusicCommand,
 * defaulting to empty and null.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMMusicReceive(
    @Expose
    @SerializedName("module")
    val module: String = "",
    @Expose
    @SerializedName("command")
    val command: QQMMusicCommand? = null,
)
