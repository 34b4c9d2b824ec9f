/*
 * Adapts the category video list endpoint to the generic network paging contract. Each call
 * fetches one page, and a successful response yields its short videos plus page, pageSize and
 * maxPage for the paging repository.
 */
package com.drarotia.launcher.theater

import com.sf.base.Result
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.PaginationInfo

class ShortVideosPagingDataProvider(
    private val viewModel: TheaterTabItemListViewModel,
    private val categoryId: Int
) : NetworkPagingDataProvider<
        ShortPlay.ShortVideoList,
        Result.BaseError,
        ShortPlay.ShortVideoBasicInfo> {

    override suspend fun fetchPage(page: Int, pageSize: Int): NetworkResponse<ShortPlay.ShortVideoList, Result.BaseError> {
        // Arguments go in page, pageSize, categoryId order, unlike getRecommend, which takes the
        // category first.
        return viewModel.playLetService.getVideoList(page, pageSize, categoryId)
    }

    override fun resolveDataList(succeed: ShortPlay.ShortVideoList): List<ShortPlay.ShortVideoBasicInfo> {
        return succeed.shortVideosList
    }

    override fun resolvePaginationInfo(succeed: ShortPlay.ShortVideoList): PaginationInfo {
        return PaginationInfo(succeed.page, succeed.pageSize, succeed.maxPage)
    }
}
