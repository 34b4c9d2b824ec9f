/*
 * Creates the radio and wallpaper API services through ApiClient. It exposes suspend calls that
 * fetch the user's collected radios, fetch radios filtered by area codes, and set a radio's
 * favorite flag.
 */
package com.drarotia.launcher.main.radio

import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.RadioService
import com.drarotia.launcher.api.service.WallpaperServiceV2

class RadioRepository {

    val radioService = ApiClient.createService(RadioService::class.java)

    val wallpaperService = ApiClient.createService(WallpaperServiceV2::class.java)

    /**
     * Page 1 with size Int.MAX_VALUE requests everything in a single page.
     */
    suspend fun getRadioCollectedList(
        page: Int = 1,
        size: Int = Int.MAX_VALUE,
    ) = radioService.getMineRadioList(page, size)

    suspend fun getRadioList(
        adCode: String?,
        cityCode: String?,
        page: Int = 1,
        size: Int = Int.MAX_VALUE,
    ) = radioService.getRadioList(adCode, cityCode, page, size)

    /**
     * Favorites go through the wallpaper service's setFavorite, tagged with type "fm_radio" by
     * default.
     */
    suspend fun toggleFavoriteRadio(id: String, isFavorite: Boolean, type: String = "fm_radio") =
        wallpaperService.setFavorite(id, type, isFavorite)

}
