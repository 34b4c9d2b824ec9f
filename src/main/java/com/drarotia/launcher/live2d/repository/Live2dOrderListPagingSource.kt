/*
 * Pages through the Live2D order list for the Paging library, asking
 * Live2dService.getLive2dOrderList for each page number and load size. load maps a successful
 * response to a page keyed by neighbouring page numbers and each failure to LoadResult.Error;
 * getRefreshKey chooses where a refresh restarts from the anchor position.
 */
package com.drarotia.launcher.live2d.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.drarotia.launcher.R
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.live2d.service.Live2dService
import kotlin.math.max

class Live2dOrderListPagingSource(
    private val service: Live2dService
) : PagingSource<Int, Live2D.Live2dOrder>() {
    override fun getRefreshKey(state: PagingState<Int, Live2D.Live2dOrder>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { page ->
                val refreshKey = page.prevKey?.plus(1) ?: page.nextKey?.minus(1) ?: 0
                max(refreshKey, 1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Live2D.Live2dOrder> =
        try {
            // A null key marks the initial load and becomes page 1 in the request below.
            val page = params.key
            val limit = params.loadSize

            val response = service.getLive2dOrderList(
                page ?: 1,
                limit
            )

            when (response) {
                is NetworkResponse.Success -> {
                    val realPage = max(1, page ?: 1)
                    var prevKey = if (page == null || page != 1) realPage - 1 else null
                    val nextKey = realPage + 1
                    // Page 1 gets no previous key; page 5 gives prevKey 4.
                    prevKey = if ((prevKey ?: 0) < 1) null else prevKey
                    // With maxPage 2, page 2 computes nextKey 3, which exceeds maxPage and is
                    // replaced by null to end appending.
                    LoadResult.Page(
                        data = response.body.listList,
                        prevKey = prevKey,
                        nextKey = if (nextKey == 1 || nextKey > response.body.maxPage) null else nextKey
                    )
                }
                is NetworkResponse.NetworkError -> LoadResult.Error(
                    networkResponseErrorToStateError(
                        response,
                        AppLocaleManager.getTopContext().getString(
                            R.string.unknown_error,
                        ),
                        AppLocaleManager.getTopContext().getString(
                            R.string.network_exception_check_settings,
                        )
                    )
                )
                is NetworkResponse.ServerError -> LoadResult.Error(
                    networkResponseErrorToStateError(
                        response,
                        AppLocaleManager.getTopContext().getString(
                            R.string.unknown_error,
                        ),
                        AppLocaleManager.getTopContext().getString(
                            R.string.network_exception_check_settings,
                        )
                    )
                )
                is NetworkResponse.UnknownError -> LoadResult.Error(
                    networkResponseErrorToStateError(
                        response,
                        AppLocaleManager.getTopContext().getString(
                            R.string.unknown_error,
                        ),
                        AppLocaleManager.getTopContext().getString(
                            R.string.network_exception_check_settings,
                        )
                    )
                )
            }
        } catch (ex: Exception) {
            // Exceptions from the service call or from resolving strings are reported as an
            // unknown error carrying ex.message.
            LoadResult.Error(
                StateError.UnknownError(ex.message)
            )
        }
}
