package com.drarotia.launcher.main.themestore

import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.SimpleCache

@UnstableApi
object VideoCacheManager {
    /**
     * Process-wide; null until assigned, so users must check for null.
     */
    var simpleCache: SimpleCache? = null

    /**
     * The cache the players read through; App creates it at start-up, before any player runs.
     */
    val cache: SimpleCache
        get() = simpleCache!!
}
