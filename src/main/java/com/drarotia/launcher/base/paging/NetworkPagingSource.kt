/*
 * Adapts a NetworkPagingDataProvider to Paging 3, using page-number keys that start at 1. load
 * fetches one page and derives the neighbouring keys from the page position the server reports.
 * Failures become LoadResult.Error carrying a StateError.
 */
package com.drarotia.launcher.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.haroldadmin.cnradapter.NetworkResponse

class NetworkPagingSource<S : Any, E : Any, ITEM : Any>(private val dataProvider: NetworkPagingDataProvider<S, E, ITEM>) : PagingSource<Int, ITEM>() {
    override fun getRefreshKey(state: PagingState<Int, ITEM>): Int? {
        // Example: an anchor page with prevKey 2 gives 3, and one with only nextKey 4 also gives
        // 3. With neither key, 0 is raised to 1 by coerceAtLeast.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
            anchorPage.prevKey?.plus(1)
                ?: anchorPage.nextKey?.minus(1)
                ?: 0
        }?.coerceAtLeast(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ITEM> {
        return try {

            // A null key, as on the first load, requests page 1. loadSize is sent as the page
            // size.
            val response: NetworkResponse<S, E> = dataProvider.fetchPage(params.key ?: STARTING_PAGE_INDEX, params.loadSize)

            when (response) {
                is NetworkResponse.Success -> {

                    // Keys come from the server's currentPage, not from the requested key. For
                    // example, currentPage 3 with maxPage 5 gives prevKey 2 and nextKey 4.
                    val paginationInfo = dataProvider.resolvePaginationInfo(response.body)

                    // 上一页:当前页若不是第一页,可前向查询.
                    val prevKey: Int? = if (paginationInfo.currentPage == STARTING_PAGE_INDEX) null else paginationInfo.currentPage - 1

                    // 下一页:当前页若不是最后一页,可后向查询.
                    val nextKey: Int? = if (paginationInfo.currentPage < paginationInfo.maxPage) paginationInfo.currentPage + 1 else null

                    return LoadResult.Page(
                        data = dataProvider.resolveDataList(response.body),
                        prevKey = prevKey,
                        nextKey = nextKey)
                }

                is NetworkResponse.Error -> {
                    LoadResult.Error(throwable = networkResponseErrorToStateError(response))
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(throwable = StateError.UnknownError(e.message))
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 1
    }

}
