/*
 * Pages theme-goods search results for the Paging library using SearchService.searchThemes. Each
 * request sends the filter's content type and keyword, a 1-based page index and the load size.
 * load maps every NetworkResponse variant to a LoadResult: a Page whose previous and next keys are
 * bounded by 1 and the response's maxPage, or an Error. Thrown exceptions are caught and returned
 * as an Error too. getRefreshKey picks the page near the user's current position when the data is
 * refreshed.
 */
package com.drarotia.launcher.main.themestore.v2.search

import com.sf.base.Theme
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.drarotia.launcher.api.service.SearchService
import com.drarotia.launcher.main.location.utils.LogUtil

class ThemeSearchListPagingSource(
    val filterType: ThemeSearchResultFilter,
    val service: SearchService
) : PagingSource<Int, Theme.ThemeGoods>() {
    val logTag = "ThemeSearchListPagingSource"

    /**
     * The anchor page's prevKey plus one is used, or else its nextKey minus one, floored at 1. For
     * example nextKey 4 with no prevKey gives 3, and no anchor gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, Theme.ThemeGoods>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                Math.max(anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) ?: 0, 1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Theme.ThemeGoods> {
        try {
            // The first load has no key and requests page 1.
            val pageIndex = params.key ?: 1
            val response = service.searchThemes(
                filterType.content_type,
                filterType.keyword,
                pageIndex, params.loadSize
            )
            return when (response) {
                is NetworkResponse.Success -> {
                    // Key 1 yields null, while a null key yields 0 and key k otherwise yields k -
                    // 1. The 0 is removed below.
                    val prevKey: Int? =
                        if (params.key == null || params.key != 1)
                            Math.max(1, params.key ?: 1) - 1
                        else null
                    // Never below 2, because the key is floored at 1 before adding one.
                    val nextKey: Int? =
                        Math.max(1, params.key ?: 1) + 1
                    // Any previous key below 1 is dropped, e.g. key 2 gives previous page 1.
                    val refinedPrevKey =
                        if ((prevKey ?: 0) < 1) null else prevKey
                    // The next page is withheld when it exceeds maxPage. For example key 2 with
                    // maxPage 2 gives 3, which is dropped, so page 2 ends the list.
                    val refinedNextKey =
                        if (nextKey == 1 || nextKey!! > response.body.maxPage) null else nextKey
                    // The page's items come straight from the response's list.
                    val data = response.body.listList
                    LogUtil.d(logTag, "2data:$data")
                    LoadResult.Page(
                        data = data,
                        prevKey = refinedPrevKey,
                        nextKey = refinedNextKey
                    )
                }
                is NetworkResponse.NetworkError -> {
                    LogUtil.d(logTag, "2NetworkError:$response")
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
