/*
 * Holds an APK name and its hash, which Gson fills from the JSON fields apkName and hash.
 */
package com.drarotia.launcher.shadow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
internal data class PluginLoader(
    @SerializedName(value = "apkName")
    val apkName: String,
    @SerializedName(value = "hash")
    val hash: String
)
