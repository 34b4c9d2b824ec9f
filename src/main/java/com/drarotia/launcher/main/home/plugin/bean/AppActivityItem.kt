/*
 * One entry made of banner, package_name and type strings, protected by @Keep.
 */
package com.drarotia.launcher.main.home.plugin.bean

import androidx.annotation.Keep

@Keep
data class AppActivityItem(
    val banner: String,
    val package_name: String,
    val type: String
)
