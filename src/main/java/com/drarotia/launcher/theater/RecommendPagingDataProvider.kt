/*
 * Adapts the recommendation endpoint to the generic network paging contract. Each call fetches one
 * page of a category's recommendations, and each successful response is split into its short
 * videos and its page, pageSize and maxPage counters.
 */
package com.drarotia.launcher.theater

import com.sf.base.Result
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.PaginationInfo

class RecommendPagingDataProvider(
    private val viewModel: TheaterTabItemListViewModel,
    private val categoryId: Int
) : NetworkPagingDataProvider<
        ShortPlay.ShortVideoRecommend,
        Result.BaseError,
        ShortPlay.ShortVideoBasicInfo> {

    override suspend fun fetchPage(page: Int, pageSize: Int): NetworkResponse<ShortPlay.ShortVideoRecommend, Result.BaseError> {
        // The category id goes first here, while the video list call takes it last.
        return viewModel.playLetService.getRecommend(categoryId, page, pageSize)
    }

    override fun resolveDataList(succeed: ShortPlay.ShortVideoRecommend): List<ShortPlay.ShortVideoBasicInfo> {
        return succeed.shortVideosList
    }

    override fun resolvePaginationInfo(succeed: ShortPlay.ShortVideoRecommend): PaginationInfo {
        return PaginationInfo(succeed.page, succeed.pageSize, succeed.maxPage)
    }
}
