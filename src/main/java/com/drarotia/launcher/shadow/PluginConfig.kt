/*
 * Models the top-level plugin configuration JSON; being private, it can only be used inside this
 * file.
 */
package com.drarotia.launcher.shadow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys differ from the property names in places, such as compact_version and
 * UUID, so JSON must use those exact keys.
 */
@Keep
private data class PluginConfig(
    @SerializedName("compact_version")
    val compactVersion: List<Int>,
    @SerializedName("pluginLoader")
    val pluginLoader: PluginLoader,
    @SerializedName("plugins")
    val plugins: List<Plugin>,
    @SerializedName("runtime")
    val runtime: Runtime,
    @SerializedName("UUID")
    val uuid: String,
    @SerializedName("version")
    val version: Int,
    @SerializedName("UUID_NickName")
    val uuidNickName: String,
)
