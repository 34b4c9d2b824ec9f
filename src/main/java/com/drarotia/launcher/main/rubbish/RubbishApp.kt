/*
 * Holds one package's cache, data and code sizes; size() adds only data and cache, leaving code
 * size out.
 */
package com.drarotia.launcher.main.rubbish

import androidx.annotation.Keep

@Keep
data class RubbishApp(
    val pkgName: String,
    var appCacheSize: Long = 0L,
    var appDataSize: Long = 0L,
    var appCodeSize: Long = 0L
) {
    fun size() : Long {
        return appDataSize + appCacheSize
    }
}
