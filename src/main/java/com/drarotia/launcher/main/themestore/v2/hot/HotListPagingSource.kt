/*
 * Loads hot wallpapers page by page from WallpaperServiceV2, using 1-based page numbers as keys.
 * Each successful response becomes a Page whose previous and next keys are bounded by page 1 and
 * by the response's maxPage. Every loaded item is also registered with FavoriteModel before the
 * page is returned. Network, server and unknown failures, and any thrown exception, become
 * LoadResult.Error instead of propagating.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.api.service.WallpaperServiceV2

class HotListPagingSource(
    private val service: WallpaperServiceV2,
) : PagingSource<Int, WallpaperV3>() {

    /**
     * Rebuilds the key of the page nearest the anchor from its neighbours' keys, never below 1;
     * e.g. prevKey 3 gives 4, and a first page with only nextKey 2 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, WallpaperV3>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition) ?: return null
        val prevKey = closestPage.prevKey?.plus(1) ?: closestPage.nextKey?.minus(1)
        return maxOf(prevKey ?: 1, 1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WallpaperV3> {
        return try {
            val page = params.key ?: 1
            val response = service.getHotWallpapers(page, params.loadSize)
            when (response) {
                is NetworkResponse.Success -> {
                    val currentPage = params.key ?: 1
                    // Page 1 has no previous page; page 4 gives 3.
                    val prevKey = if (currentPage == 1) null else maxOf(1, currentPage) - 1
                    val nextKey = maxOf(1, currentPage) + 1
                    // Appending stops once the next page would pass maxPage; e.g. page 5 with
                    // maxPage 5 gives 6 > 5, so null.
                    val nextKeyIfValid =
                        if (nextKey == 1 || nextKey > response.body.maxPage) null else nextKey
                    response.body.listList.apply {
                        // Favorites are keyed by wallpaper id and registered before the page
                        // reaches the adapter.
                        FavoriteModel.addFavorites(ArrayList(map {
                            it.id to with(FavoriteModel) { it.toFavorite() }
                        }))
                    }
                    LoadResult.Page(
                        data = response.body.listList, prevKey = if ((prevKey ?: 0) < 1) null else prevKey,
                        nextKey = nextKeyIfValid,
                    )
                }

                is NetworkResponse.NetworkError -> {
                    LoadResult.Error(response.error)
                }

                is NetworkResponse.ServerError -> {
                    val messate = "Server error: ${response.body?.message ?: "Unknown error"}"
                    LoadResult.Error(Exception(messate))
                }

                is NetworkResponse.UnknownError -> {
                    LoadResult.Error(response.error)
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
