/*
 * Builds two API service clients through ApiClient and exposes a suspend call that sets or clears
 * a favorite flag on a wallpaper.
 */
package com.drarotia.launcher.live2d.repository

import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.live2d.service.Live2dService

/**
 * Repository class for live2d feature
 */
class Live2dRepository {
    val live2dService = ApiClient.createService(Live2dService::class.java)
    private val wallpaperService = ApiClient.createService(WallpaperServiceV2::class.java)

    /**
     * type defaults to "live2d" and is passed between the id and the flag in setFavorite's
     * argument order.
     */
    suspend fun toggleFavoriteLive2d(wallpaperId: String, isFavorite: Boolean, type: String = "live2d") =
        wallpaperService.setFavorite(wallpaperId, type, isFavorite)
}
