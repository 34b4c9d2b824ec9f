/*
 * Reports whether external storage is mounted and writable, and caches a positive result until the
 * storage is seen unmounted.
 */
package com.drarotia.launcher.main.rubbish.utils.cache.utils

import android.os.Environment
import java.io.File

/**
 * SD卡检测类
 */
object SDCardUtils {
    private var sdCardAvailable = false

    /**
     * SD卡是否可用
     */
    val isSdCardAvailable: Boolean
        get() {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // Once a write test has passed, later calls skip it while storage stays mounted.
                if (!sdCardAvailable) {
                    try {
                        val filepath = Environment.getExternalStorageDirectory()
                        if (filepath != null) {
                            // Creating and deleting a temp file proves the directory is writable;
                            // an exception leaves the flag false.
                            val tmp = File.createTempFile("tmp", null, filepath)
                            tmp.delete()
                            sdCardAvailable = true
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            } else {
                // Unmounting clears the cache, so the next mounted check repeats the write test.
                sdCardAvailable = false
            }
            return sdCardAvailable
        }
}
