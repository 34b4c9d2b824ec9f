/*
 * Provides the paged data source for the watched-series list, which plugs into the selectable-list
 * behaviour inherited from SelectableItemViewModel. Each page request goes to
 * playLetService.getSubscribeList. A successful response is split into display items and paging
 * info. Batch deletion is forwarded to deleteSubscribeBatch.
 */
package com.drarotia.launcher.watching

import androidx.collection.ArrayMap
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.SelectableShortVideoBasicInfo
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.PaginationInfo
import com.drarotia.launcher.mine.SelectableItemViewModel

/**
 * 观看的剧集，View Model
 */
class MyBingeWatchingViewModel : SelectableItemViewModel<ShortPlay.ShortVideoSubscribeList>() {
    override fun getDataProvider(): NetworkPagingDataProvider<ShortPlay.ShortVideoSubscribeList, Result.BaseError, SelectableShortVideoBasicInfo> =
        object : NetworkPagingDataProvider<ShortPlay.ShortVideoSubscribeList, Result.BaseError, SelectableShortVideoBasicInfo> {

            override suspend fun fetchPage(page: Int, pageSize: Int): NetworkResponse<ShortPlay.ShortVideoSubscribeList, Result.BaseError> {
                return playLetService.getSubscribeList(page, pageSize)
            }

            override fun resolveDataList(succeed: ShortPlay.ShortVideoSubscribeList): List<SelectableShortVideoBasicInfo> {
                // Each wrapped item receives the view model's checkBoxState as it is when the page
                // loads, so a page fetched during editing matches the items already shown.
                return succeed.shortVideosList.map { SelectableShortVideoBasicInfo(it, checkBoxState) }
            }

            override fun resolvePaginationInfo(succeed: ShortPlay.ShortVideoSubscribeList): PaginationInfo {
                // This runs on every successful page, so selectedCount holds the count from the
                // most recently resolved response.
                selectedCount.value = succeed.count
                return PaginationInfo(succeed.page, succeed.pageSize, succeed.maxPage)
            }
        }

    override suspend fun deleteVideos(query: ArrayMap<String, List<Int>>) = playLetService.deleteSubscribeBatch(query)
}
