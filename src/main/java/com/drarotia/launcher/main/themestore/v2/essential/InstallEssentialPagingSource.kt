/*
 * Loads the essential-app catalogue page by page for Jetpack Paging. Each load asks the service
 * for one 1-based page number of the chosen filter type. A success body becomes a page whose
 * neighbour keys stay between 1 and the reported maximum page, and every failure becomes an error
 * result.
 */
package com.drarotia.launcher.main.themestore.v2.essential

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.main.location.utils.LogUtil

class InstallEssentialPagingSource(
    private val filterType: InstallEssentialFilter,
    private val service: AppService,
) : PagingSource<Int, Sfgj.AppInfo>() {

    private val logTag: String = "InstallEssentialPagingSource"

    /**
     * On refresh, this picks the page next to the last viewed position: prevKey + 1, or else
     * nextKey - 1, but never below 1. For example, a page with prevKey 2 reloads page 3, and the
     * first page (prevKey null, nextKey 2) reloads page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Sfgj.AppInfo>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let {
                maxOf(it.prevKey?.plus(1) ?: it.nextKey?.minus(1) ?: 0, 1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Sfgj.AppInfo> {
        return try {
            // A null key means the first load, which starts at page 1.
            val currentKey = params.key ?: 1
            // params.loadSize comes from the pager's config, so the request carries both the page
            // number and the number of items wanted.
            val response = service.getEssentialApps(filterType.type, currentKey, params.loadSize)

            when (response) {
                is NetworkResponse.Success -> {
                    val list = response.body
                    // Any key other than 1 offers the page below it; a key of 0 gives prevKey 0,
                    // which the check below turns into null.
                    val prevKey = if (currentKey != 1) {
                        maxOf(1, currentKey) - 1
                    } else {
                        null
                    }
                    val nextKey = maxOf(1, currentKey) + 1

                    // Page 1 has no previous key; page 2 offers page 1
                    val realPrevKey = if ((prevKey ?: 0) < 1) null else prevKey
                    // With maxPage 3, loading page 3 gives nextKey 4, which exceeds the maximum,
                    // so the next key is null and appending stops.
                    val realNextKey = if (nextKey != 1 && nextKey <= list.maxPage) {
                        nextKey
                    } else {
                        null
                    }

                    LogUtil.d(logTag, "data:${list.appsList}")
                    LoadResult.Page(
                        data = list.appsList,
                        prevKey = realPrevKey,
                        nextKey = realNextKey
                    )
                }
                is NetworkResponse.NetworkError -> {
                    LogUtil.d(logTag, "NetworkError:$response")
                    LoadResult.Error(response.error)
                }
                is NetworkResponse.ServerError -> {
                    // A server error whose body has no message still yields an error, with a fixed
                    // fallback text.
                    val errorMessage = response.body?.message ?: "Unknown error"
                    LoadResult.Error(Exception("Server error: $errorMessage"))
                }
                is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call itself, outside the response types, also become error
            // results instead of propagating out of load.
            LogUtil.d(logTag, "NetworkError:$e")
            LoadResult.Error(e)
        }
    }
}
