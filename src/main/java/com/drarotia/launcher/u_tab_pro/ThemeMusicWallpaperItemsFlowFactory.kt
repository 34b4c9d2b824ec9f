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
    private val musicWallpaperServiceMethod: Function4<Int, Int, Int, Continuation<NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError>>, Any?>
) : Function0<PagingSource<Int, Theme.ThemePluginWallpaper>> {

    /**
     * Paging needs a new PagingSource after each invalidation, so this builds a fresh one per
     * call; pluginId and the service method stay fixed for this factory.
     */
    override fun invoke(): PagingSource<Int, Theme.ThemePluginWallpaper> {
        var model = this.model.musicWallpaperRepository
        var pluginId = this.pluginId
        var method = this.musicWallpaperServiceMethod
        // The repository keeps the most recently created paging source
        val pagingSource = ThemeMusicWallpaperPagingSource(pluginId, method)
        model.pagingSource = pagingSource
        return pagingSource
    }
}
