/*
 * Pairs a package_name with a name; both default to empty strings.
 */
package com.drarotia.launcher.service.local.bean

import androidx.annotation.Keep

@Keep
data class UploadAppInfo(
    val package_name: String = "",
    val name: String = "",
)
