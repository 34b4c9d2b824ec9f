/*
 * Loads pages of theme-music wallpapers for one plugin id through an injected suspend service
 * call, using 1-based page numbers as keys. A successful response becomes a page with neighbour
 * keys. Each failure kind and any thrown exception becomes an error result.
 */
package com.drarotia.launcher.u_tab_pro.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.drarotia.launcher.main.themestore.v2.StateError
import com.drarotia.launcher.main.themestore.v2.fromNetworkError
import kotlin.math.max

class ThemeMusicWallpaperPagingSource(
    private val pluginId: Int,
    private val musicWallpaperServiceMethod: suspend (Int, Int, Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError>
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Derives the anchor page's own key from a neighbour, e.g. prevKey 2 gives 3; results
        // below 1 are raised to 1.
        return (anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) ?: 0)
            .let { max(it, 1) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        try {
            val response = musicWallpaperServiceMethod(
                pluginId,
                params.key ?: 1, // 传入指定数据
                params.loadSize // 加载长度
            )
            return when (response) {
                is NetworkResponse.Success -> {
                    val prevPage = if (params.key != 1) max(1, params.key ?: 1) - 1 else null
                    val nextPage = max(1, params.key ?: 1) + 1
                    val bean = response.body
                    // Key 2 keeps prevKey 1, while a null key yields 0, which becomes null.
                    // nextKey stops once it would pass the response's maxPage, e.g. key 5 of
                    // maxPage 5 ends paging.
                    LoadResult.Page(
                        bean.listList,
                        if (prevPage == 1) prevPage else
                            if ((prevPage ?: 1) <= 1) null else prevPage,
                        if (nextPage == 1) null else if (nextPage > bean.maxPage) null else nextPage,
                    )
                }
                is NetworkResponse.ServerError -> LoadResult.Error(fromNetworkError(response))
                is NetworkResponse.NetworkError -> LoadResult.Error(fromNetworkError(response))
                is NetworkResponse.UnknownError -> LoadResult.Error(fromNetworkError(response))
            }
        } catch (e: Exception) {
            // Any thrown exception becomes an unknown error carrying its message.
            return LoadResult.Error(StateError.UnknownError(e.message))
        }
    }
}
