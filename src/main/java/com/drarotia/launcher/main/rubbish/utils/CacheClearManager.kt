/*
 * Receives per-package storage figures from the system and accumulates the cache bytes of all
 * packages. Each PkgSizeObserver wraps one RubbishApp, copies cache, data and code sizes from the
 * reported PackageStats into it, and adds a positive cache size onto the outer manager's
 * totalCacheSize.
 */
package com.drarotia.launcher.main.rubbish.utils

import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import com.drarotia.launcher.App
import com.drarotia.launcher.main.rubbish.RubbishApp

/**
 * Function: 应用缓存清理
 */
class CacheClearManager {
    val packageManager: PackageManager = App.app.packageManager

    /**
     * Running sum shared by every observer created from this manager. Nothing in this class resets
     * it.
     */
    var totalCacheSize: Long = 0

    //回调函数，
    inner class PkgSizeObserver(val rubbishApp: RubbishApp?) :
        IPackageStatsObserver.Stub() {
        /**
         * The succeeded flag is not consulted, and a null rubbishApp records nothing.
         */
        override fun onGetStatsCompleted(pStats: PackageStats, succeeded: Boolean) {
            try {
                rubbishApp?.run {
                    appCacheSize = pStats.cacheSize
                    appDataSize = pStats.dataSize
                    appCodeSize = pStats.codeSize
                    if (appCacheSize > 0) {
                        totalCacheSize += appCacheSize
                    }
                    if (appDataSize > 0) {
                        appDataSize
                    }
                    if (appCodeSize > 0) {
                        appCodeSize
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
