/*
 * Passes page, limit and unbanner unchanged to AppService.musicWallpaperList, so the service can
 * be used as a plain suspend function. The service's NetworkResponse is returned as is, whether it
 * holds a success or an error.
 */
package com.drarotia.launcher.u_tab_pro.fragment

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.drarotia.launcher.api.service.AppService

private class ThemeMusicWallpaperListFetcher(
    val service: AppService
) : (suspend (Int, Int, Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError>) {
    override suspend fun invoke(
        page: Int, limit: Int, unbanner: Int
    ): NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError> {
        return service.musicWallpaperList(page, limit, unbanner)
    }
}
