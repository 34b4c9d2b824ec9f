/*
 * Loads pages of music wallpapers for one category through an injected suspending service call and
 * hands them to Paging. Pages are numbered from 1: load turns a null key into page 1, and
 * getRefreshKey maps the anchor page back to a key of at least 1. Success responses become pages,
 * while error responses and thrown exceptions become error results.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlin.coroutines.cancellation.CancellationException
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.paging.StateError
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager

class ThemeMusicWallpaperPagingSource constructor(
    private val categoryId: Int,
    private val musicWallpaperServiceMethod: suspend (categoryId: Int, num: Int, size: Int) -> NetworkResponse<Theme.ThemePluginWallpaperList, *>,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // The anchor page's own key is its prevKey plus one or its nextKey minus one. With neither
        // key, 0 is coerced to 1, and with no anchor the result is null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1) ?: 0
            }
        }?.coerceAtLeast(1)
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, Any> {
        return try {
            val response = musicWallpaperServiceMethod(categoryId, params.key ?: 1, params.loadSize)
            when (response) {
                is NetworkResponse.Success -> {
                    val themes = response.body
                    // A null key counts as page 1 here: it gives 0, which the filter below drops.
                    val prevKey =
                        if (params.key != 1) (params.key ?: 1).coerceAtLeast(1) - 1 else null
                    // With key 3 and maxPage 3, nextKey 4 is dropped below, so page 3 ends the
                    // list.
                    val nextKey = (params.key ?: 1).coerceAtLeast(1) + 1
                    LoadResult.Page(
                        data = themes.listList,
                        prevKey = prevKey?.takeIf { it >= 1 },
                        nextKey = nextKey.takeIf { it != 1 && it <= themes.maxPage }
                    )
                }
                is NetworkResponse.NetworkError, is NetworkResponse.ServerError, is NetworkResponse.UnknownError -> LoadResult.Error(
                    networkResponseErrorToStateError(
                        response as NetworkResponse.Error,
                        AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                        AppLocaleManager.getTopContext()
                            .getString(R.string.network_exception_check_settings)
                    )
                )
            }
        } catch (exception: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an error page.
            throw exception
        } catch (exception: Exception) {
            // Any other thrown exception becomes an error page, so it never leaves load().
            LoadResult.Error(StateError.UnknownError(exception.message))
        }
    }
}
