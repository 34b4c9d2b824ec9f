/*
 * Loads wallpapers page by page for Paging 3, keyed by a 1-based page number. load sends the
 * filter's ratio, tag, dynamic flag and order, plus the optional designerId, to
 * WallpaperServiceV2. It turns a successful body into a Page whose neighbour keys are bounded by
 * maxPage, and records the items with FavoriteModel first. Every failure becomes LoadResult.Error.
 * getRefreshKey chooses the page to restart from after invalidation, based on the page nearest the
 * anchor position.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.main.themestore.v2.hot.FavoriteModel

class WallpaperListPagingSource(
    val filterType: WallpaperFilter,
    val service: WallpaperServiceV2,
    val designerId: Int? = null
) : PagingSource<Int, WallpaperStoreOuterClass.WallpaperV3>() {

    override fun getRefreshKey(state: PagingState<Int, WallpaperStoreOuterClass.WallpaperV3>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        state.closestPageToPosition(anchorPosition) ?: return null
        // The anchor page's own key comes from its neighbours. A prevKey of 3 gives 4, and a first
        // page with prevKey null and nextKey 2 gives 1. A lone page with neither key falls to 0,
        // which the clamp below raises to 1.
        val refreshKey =   state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
            ?: 0
        return maxOf(refreshKey, 1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WallpaperStoreOuterClass.WallpaperV3> {
        return try {
            val response = service.getWallpapers(
                filterType.ratio?.ratio,
                filterType.tag?.type,
                page = params.key ?: 1,
                pageSize = params.loadSize,
                dynamic = filterType.dynamic,
                orderBy = filterType.orderBy?.value.takeIf { !it.isNullOrEmpty() },
                designerId = designerId
            )

            when (response) {
                is NetworkResponse.Success -> {
                    // A key of 0 or below is clamped to 1, so the first page never gets a prevKey.
                    val page = maxOf(1, params.key ?: 1)
                    // page 1 has no previous key
                    val prevKey = if (page > 1) page - 1 else null
                    // With maxPage 5, page 4 gets nextKey 5 and page 5 gets null, which ends
                    // appending.
                    val nextKey = if (page + 1 <= response.body.maxPage) page + 1 else null
                    val result = response.body.listList
                    // Each loaded item is recorded in FavoriteModel under its id before the page
                    // reaches the UI.
                    FavoriteModel.addFavorites(ArrayList(result.map {
                        it.id to with(FavoriteModel) { it.toFavorite() }
                    }))
                    LoadResult.Page(
                        data = result,
                        prevKey = prevKey,
                        nextKey = nextKey
                    )
                }
                is NetworkResponse.NetworkError -> LoadResult.Error(response.error)
                is NetworkResponse.ServerError -> LoadResult.Error(
                    Exception("Server error: ${response.body?.message ?: "Unknown error"}")
                )
                is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the request or by the mapping above are reported as a load
            // error instead of propagating.
            LoadResult.Error(e)
        }
    }
}
