/*
 * Creates paging sources for one plugin's music wallpapers. Each invoke builds a new
 * ThemeMusicWallpaperPagingSource from the captured plugin id and service method, then stores it
 * on the view model's musicWallpaperRepository before returning it.
 */
package com.drarotia.launcher.u_tab_pro

import androidx.paging.PagingSource
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.drarotia.launcher.u_tab_pro.widget.music.repository.ThemeMusicWallpaperPagingSource
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function4

internal class ThemeMusicWallpaperItemsFlowFactory(
    private val model: UTabProViewModel,
    private val pluginId: Int,
    private val musicWallpaperServiceMethod: suspend (Int, Int, Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError>
) : Function0<PagingSource<Int, Any>> {

    /**
     * Returns a new source on every call, because the Paging library does not allow an invalidated
     * PagingSource to be reused.
     */
    override fun invoke(): PagingSource<Int, Any> {
        var model = this.model.musicWallpaperRepository
        var pluginId = this.pluginId
        var method = this.musicWallpaperServiceMethod
        // The repository keeps the most recently created paging source
        val pagingSource = ThemeMusicWallpaperPagingSource(pluginId, method)
        model.pagingSource = pagingSource
        return pagingSource
    }
}
