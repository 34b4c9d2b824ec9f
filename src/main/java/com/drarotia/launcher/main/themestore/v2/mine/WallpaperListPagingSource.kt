/*
 * Pages the user's favorite wallpapers through Jetpack Paging, with 1-based page numbers as keys.
 * load calls one of two service endpoints and maps each NetworkResponse outcome to a Page or an
 * Error. For a Page, it derives the neighbouring keys from the requested page and the response's
 * maxPage.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.WallpaperStoreOuterClass.WallpaperV3
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.main.location.utils.LogUtil

class WallpaperListPagingSource(private val filter:MineFavoriteFilter, val service : WallpaperServiceV2) :
    PagingSource<Int, WallpaperV3>() {
    private val logTag = "MineFavoriteRepository"
    /**
     * Recovers the anchor page's own number from its neighbours: prevKey 2 gives 3, otherwise
     * nextKey 4 gives 3. With neither key the result is 0, which is raised to 1.
     */
    override fun getRefreshKey(state: PagingState<Int, WallpaperV3>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: (anchorPage.nextKey?.minus(1) ?: 0)
            }?.let { anchorPage -> maxOf(anchorPage, 1) }
        }
    }

    // 加载数据
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WallpaperV3> {
        // A null key, as on the first load, means page 1. The filter's content type "mimi_program"
        // selects the mini-program endpoint; any other type goes to the favorites endpoint.
        try {
            val datas: LoadResult<Int, WallpaperV3> = when(val response =
                if(filter.content_type == "mimi_program")
                    service.getMiniProgramWallpaperCollectList(params.key ?: 1, params.loadSize)
                else
                    service.getFavoriteWallpapers(filter.content_type, params.key ?: 1, params.loadSize)){
                is NetworkResponse.Success -> {
                    val currentPage = params.key ?: 1
                    // Page 1 has no previous page; page 3 gives 2.
                    val preKey = if (currentPage == 1) null else maxOf(currentPage, 1) - 1
                    val nextKey = maxOf(currentPage, 1) + 1
                    val datas = response.body.listList
                    LogUtil.logVerbose(logTag, "data:${datas}")
                    // A prevKey below 1 or a nextKey of 1 becomes null. nextKey ends past maxPage,
                    // so page 3 of maxPage 3 ends paging.
                    LoadResult.Page(data = datas, prevKey = if  ((preKey ?: 0) < 1) null else preKey, nextKey = if (nextKey == 1 || nextKey > response.body.maxPage) null else nextKey)
                }
                is NetworkResponse.NetworkError -> {
                    LogUtil.logVerbose(logTag, "NetworkError:${response}")
                    LoadResult.Error(response.error)
                }
                is NetworkResponse.ServerError -> {
                    // The message comes from the body only when it is a Result.BaseError; any
                    // other body yields "Unknown error".
                    LoadResult.Error(
                        Exception(
                            "Server error: ${(response.body as? Result.BaseError)?.message ?: "Unknown error"}"
                        )
                    )
                }
                is NetworkResponse.UnknownError -> LoadResult.Error(response.error)
            }

            return datas
        }catch (e:Exception){
            LogUtil.logVerbose(logTag, "NetworkError:${e}")
            return LoadResult.Error(e)
        }
    }
}
