/*
 * Serializable record of one planned launch; delayMillis alone is var, so it can be edited in
 * place.
 */
package com.drarotia.launcher.main.startplan

import android.support.annotation.Keep

import java.io.Serializable

@Keep
data class LaunchAppBean(
    val pkgName: String,
    val name: String,
    var delayMillis: Int,
    val pin: Boolean,
    val type: Int,
    val timestamp: Long,
) : Serializable
