/*
 * Holds one app's package, label, icon, version, install times and display or download options.
 * Every field has a default. It is Serializable, and the icon is marked @Transient so that the
 * Drawable is skipped during Java serialization.
 */
package com.drarotia.launcher.service.local.bean

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LocalAppInfo(
    val pkg: String = "",
    val name: String = "",
    @Transient val icon: Drawable? = null,
    val versionName: String? = null,
    val versionCode: Long = 0,
    val isSystem: Boolean = false,
    val lastUpdateTime: Long = 0,
    val firstInstallTime: Long = 0,
    val uri: String = "",
    val pin: Boolean = false,
    var iconUrl: String = "",
    val downloadUrl: String = "",
    var isSelected: Boolean = false,
    val bgIconResId: Int = 0,
    val requireLogin: Boolean = false,
    val showMode: String = ""
): Serializable
