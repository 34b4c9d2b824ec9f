/*
 * Loads theme goods page by page for the Paging library, keyed by 1-based page numbers. load
 * requests one page from WallpaperServiceV2 using the filter's tag type and turns the response
 * into a Page or an Error. getRefreshKey picks the page to reload near the user's position after
 * an invalidation.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Theme
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperFilter
import kotlin.math.max

class ThemeListPagingSource(
    private val filterType: WallpaperFilter,
    private val service: WallpaperServiceV2
) : PagingSource<Int, Theme.ThemeGoods>() {

    override fun getRefreshKey(state: PagingState<Int, Theme.ThemeGoods>): Int? {
        // The closest page's own number comes from its neighbours: prevKey 2 gives 3, and nextKey
        // 2 with no prevKey gives 1. With neither key the result is 0, which the max below raises
        // to 1. It returns null when there is no anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { closestPreviousPage ->
                closestPreviousPage.prevKey?.let { prePage ->
                    prePage + 1
                } ?: closestPreviousPage.nextKey?.let { nextPage ->
                    nextPage - 1
                } ?: 0
            }?.let {
                max(it, 1)
            }
        }
    }

    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, Theme.ThemeGoods> {
        return try {
            val nextPage = params.key ?: 1
            when (val response = service.getThemes(
                nextPage,
                params.loadSize,
                filterType.tag?.type
            )) {
                is NetworkResponse.Success -> {
                    val key = params.key
                    // For key 3 the previous key is 2 and for key 1 it is null. A null key
                    // computes 0, which is dropped below, so page 1 never has a previous page.
                    val prevKey = if (key != 1) {
                        max(1, key ?: 1) - 1
                    } else {
                        null
                    }
                    val nextKey = max(1, key ?: 1) + 1
                    PagingSource.LoadResult.Page(
                        response.body.listList,
                        if ((prevKey ?: 0) < 1) {
                            null
                        } else {
                            prevKey
                        },
                        if (nextKey != 1 && nextKey <= response.body.maxPage) {
                            nextKey
                        } else {
                            null
                        }
                    )
                }
                is NetworkResponse.ServerError -> {
                    PagingSource.LoadResult.Error(
                        networkResponseErrorToStateError(response)
                    )
                }
                is NetworkResponse.NetworkError -> {
                    PagingSource.LoadResult.Error(
                        networkResponseErrorToStateError(response)
                    )
                }
                is NetworkResponse.UnknownError -> {
                    PagingSource.LoadResult.Error(
                        networkResponseErrorToStateError(response)
                    )
                }
            }
        } catch (e: Exception) {
            // An exception thrown during the request becomes an UnknownError that carries its
            // message, so the failure is returned as a result and is not rethrown.
            PagingSource.LoadResult.Error(
                StateError.UnknownError(message = e.message)
            )
        }
    }
}
