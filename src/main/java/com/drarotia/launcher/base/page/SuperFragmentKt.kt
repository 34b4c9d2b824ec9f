/*
 * Converts a Bundle into an ordered map, recursing into nested Bundles and turning object arrays
 * into lists. Other values, including primitive arrays such as IntArray, pass through unchanged.
 */
@file:JvmName("SuperFragmentKt")

package com.drarotia.launcher.base.page

import android.os.Bundle

fun Bundle.toNavParams(): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    for (key in keySet()) {
        val value = get(key)
        map[key] = when (value) {
            is Bundle -> value.toNavParams()
            is Array<*> -> value.toList()
            else -> value
        }
    }
    return map
}
