/*
 * Loads Live2D items for one theme in numbered pages for the Paging library, calling an injected
 * suspend fetch with the theme id, page number and load size. load turns a successful response
 * into a page with previous and next keys and every failure into LoadResult.Error, while
 * getRefreshKey picks the page number to reload from around the current scroll position.
 */
package com.drarotia.launcher.live2d.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.sf.base.Result
import com.drarotia.launcher.R
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager
import kotlin.math.max

/**
 * serviceMethod is supplied by the caller, so this source holds no client of its own and forwards
 * themeId unchanged on each call.
 */
class Live2dListPagingSource(
    private val themeId: Int,
    private val serviceMethod: suspend (themeId: Int, page: Int, limit: Int) -> NetworkResponse<
            Live2D.Live2dList,
            Result.BaseError,
            >
) : PagingSource<Int, Live2D.Live2dItem>() {
    override fun getRefreshKey(state: PagingState<Int, Live2D.Live2dItem>): Int? {
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.let { page ->
                val refreshKey = page.prevKey?.plus(1) ?: page.nextKey?.minus(1) ?: 0
                max(refreshKey, 1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Live2D.Live2dItem> =
        try {
            // The key is null on the first load, which is then sent as page 1.
            val page = params.key
            val limit = params.loadSize

            val response = serviceMethod.invoke(
                themeId,
                page ?: 1,
                limit
            )
            when (response) {
                is NetworkResponse.Success -> {
                    val realPage = max(1, page ?: 1)
                    var prevKey = if (page == null || page != 1) realPage - 1 else null
                    val nextKey = realPage + 1
                    // Only pages from 2 up keep a previous key; for page 1 it is null, so
                    // backward loading stops there. Page 5 gives prevKey 4.
                    prevKey = if ((prevKey ?: 0) < 1) null else prevKey
                    // nextKey is dropped once it passes maxPage: with maxPage 3, page 3 gives
                    // nextKey 4, so forward loading stops.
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
            // Any exception thrown by the call or the string lookups ends up here, with its
            // message, which may be null.
            LoadResult.Error(
                StateError.UnknownError(ex.message)
            )
        }
}
