package com.drarotia.launcher.main.filemanager.loader.util

import com.drarotia.launcher.main.filemanager.cache.CacheManager
import com.drarotia.launcher.main.filemanager.loader.ConcurrentLoader

/**
 * Settings of the file manager's thumbnail loader: the bitmap cache and the loader using it.
 * With concurrentLoading on, the adapter creates the loader on first use.
 */
class LoaderSettings {
    var cache: CacheManager? = null
    var loader: ConcurrentLoader? = null
    var concurrentLoading = true
}
