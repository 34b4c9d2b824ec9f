package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.drarotia.launcher.api.service.AppService

internal class ThemeMusicItemsFunction(
    private val receiver: AppService
) : suspend (Int, Int, Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError> {

    /**
     * Forwards category ID, page and page size unchanged, in that order, to getThemePluginWallpapers,
     * returning its response as is.
     */
    override suspend fun invoke(
        catID: Int,
        page: Int,
        perPage: Int
    ): NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError> =
        receiver.getThemePluginWallpapers(catID, page, perPage)

}
