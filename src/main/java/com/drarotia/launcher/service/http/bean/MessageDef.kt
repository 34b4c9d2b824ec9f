/*
 * Builds two fixed paths when the object is first accessed: a cache folder under the external
 * cache, or the internal cache when that is absent, and a DCIM album folder. cacheDir starts at
 * the cache path and can be replaced.
 */
package com.drarotia.launcher.service.http.bean

import android.os.Environment
import com.drarotia.launcher.App
import java.io.File

object MessageDef {
    val lclCacheDir: String = kotlin.run {
        val cacheDirPath = (App.app.externalCacheDir ?: App.app.cacheDir).path
        "${cacheDirPath.removeSuffix(File.separator)}/calvatix/lcl/"
    }

    val budingDir: String = kotlin.run {
        val dcimDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
        "${dcimDirPath}/Buding/"
    }

    /**
     * The DCIM album folder that the wallpaper album option stores into.
     */
    val albumDir: String get() = budingDir

    var cacheDir: String = lclCacheDir

    /**
     * JvmName is needed because the setter of var cacheDir already takes the JVM signature
     * setCacheDir(String).
     */
    @JvmName("updateCacheDir")
    fun setCacheDir(dir: String) {
        cacheDir = dir
    }
}
