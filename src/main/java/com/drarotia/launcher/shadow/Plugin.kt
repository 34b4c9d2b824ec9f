/*
 * Holds one plugin entry, with each property bound by Gson to the JSON key named in
 * SerializedName.
 */
package com.drarotia.launcher.shadow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming or removing this class, which Gson fills reflectively.
 */
@Keep
internal data class Plugin(
    @SerializedName("partKey")
    val partKey: String,
    @SerializedName("apkName")
    val apkName: String,
    @SerializedName("businessName")
    val businessName: String,
    @SerializedName("hostWhiteList")
    val hostWhiteList: List<String>,
    @SerializedName("hash")
    val hash: String,
)
