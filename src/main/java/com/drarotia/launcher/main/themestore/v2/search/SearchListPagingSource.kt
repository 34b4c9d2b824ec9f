/*
 * Loads wallpaper search results page by page for the Paging library. It calls
 * SearchService.searchWallpapers with the filter's content type and keyword, a 1-based page number
 * and the requested load size. load turns each NetworkResponse into a LoadResult: a Page with
 * neighbouring keys on success, or an Error for network, server or unknown failures. Exceptions
 * thrown during loading are also returned as an Error. getRefreshKey picks the page to reload from
 * around the user's scroll position.
 */
package com.drarotia.launcher.main.themestore.v2.search

import com.sf.base.WallpaperStoreOuterClass
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.drarotia.launcher.api.service.SearchService
import com.drarotia.launcher.main.location.utils.LogUtil

class SearchListPagingSource(
    val filterType: SearchResultFilter,
    val service: SearchService
) : PagingSource<Int, WallpaperStoreOuterClass.WallpaperV3>() {
    val logTag = "SearchListPagingSource"

    /**
     * With prevKey 2 the result is 3, and with no prevKey but nextKey 3 it is 2. The result is at
     * least 1, and null when there is no anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, WallpaperStoreOuterClass.WallpaperV3>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                Math.max(anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) ?: 0, 1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WallpaperStoreOuterClass.WallpaperV3> {
        try {
            // A null key marks the initial load, which asks for page 1.
            val pageIndex = params.key ?: 1
            val response = service.searchWallpapers(
                filterType.content_type,
                filterType.keyword,
                pageIndex, params.loadSize
            )
            return when (response) {
                is NetworkResponse.Success -> {
                    // A null key gives max(1, 1) - 1 = 0, which the next step drops, and key 1
                    // gives null. Any other key k gives k - 1, for example 3 gives 2.
                    val prevKey: Int? =
                        if (params.key == null || params.key != 1)
                            Math.max(1, params.key ?: 1) - 1
                        else null
                    // Always at least 2: a null key or key 1 gives 2, and key 5 gives 6.
                    val nextKey: Int? =
                        Math.max(1, params.key ?: 1) + 1
                    // Previous keys below 1 become null, e.g. key 3 gives 2 and key 2 gives 1.
                    val refinedPrevKey =
                        if ((prevKey ?: 0) < 1) null else prevKey
                    // Appending stops once the next page would pass the server's maxPage. For
                    // example key 4 with maxPage 4 gives 5, which becomes null.
                    val refinedNextKey =
                        if (nextKey == 1 || nextKey!! > response.body.maxPage) null else nextKey
                    val data = response.body.listList
                    LogUtil.d(logTag, "data:$data")
                    LoadResult.Page(
                        data = data,
                        prevKey = refinedPrevKey,
                        nextKey = refinedNextKey
                    )
                }
                is NetworkResponse.NetworkError -> {
                    LogUtil.d(logTag, "NetworkError:$response")
                    LoadResult.Error(response.error)
                }
                is NetworkResponse.ServerError -> LoadResult.Error(
                    Exception("Server error: ${response.body?.message ?: "Unknown error"}")
                )
                is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            }
        } catch (e: Exception) {
            LogUtil.d(logTag, "NetworkError:$e")
            return LoadResult.Error(e)
        }
    }
}
