/*
 * Reads a Serializable of type T from a Bundle and returns null when the bundle itself is null.
 */
package com.drarotia.launcher.service.utils

import android.os.Build
import android.os.Bundle

import java.io.Serializable

/**
 * 基于版本处理分发
 */
inline fun <reified T : Serializable> getSerializableCompat(bundle: Bundle?, key: String): T? {
    return bundle?.run {
        // API 33 has the typed overload; older releases cast the untyped result, which gives null
        // when the type does not match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializable(key) as? T
        }
    }
}
