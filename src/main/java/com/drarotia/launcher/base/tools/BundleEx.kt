/*
 * Reads a Serializable from a nullable Bundle, using the typed getter on Android 13 and later and
 * a safe cast before that, giving null on a type mismatch.
 */
package com.drarotia.launcher.base.tools

import android.os.Build
import android.os.Bundle

import java.io.Serializable

inline fun <reified T : Serializable> Bundle?.getSerializableCompat(key: String): T? {
    @Suppress("DEPRECATION")
    return when {
        this == null -> null
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
        else -> getSerializable(key) as? T
    }
}
