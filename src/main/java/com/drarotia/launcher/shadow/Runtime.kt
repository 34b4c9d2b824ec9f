/*
 * Gson-mapped apk name and hash; @Keep stops shrinking from renaming fields.
 */
package com.drarotia.launcher.shadow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Runtime(
    @SerializedName("apkName")
    val apkName: String,
    @SerializedName("hash")
    val hash: String
)
