/*
 * Gson model for an incoming message that names a module and carries an optional nested
 * QQMMusicCommand.
 */
package com.drarotia.launcher.music.bean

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
