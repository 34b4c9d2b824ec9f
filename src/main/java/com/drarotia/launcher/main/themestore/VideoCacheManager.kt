package com.drarotia.launcher.main.themestore

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache

@UnstableApi
object VideoCacheManager {
    /**
     * Process-wide; null until assigned, so users must check for null.
     */
    var videoCache: SimpleCache? = null
}
