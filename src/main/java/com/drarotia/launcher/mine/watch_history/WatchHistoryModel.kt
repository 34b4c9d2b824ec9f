/*
 * Supplies the watch-history list to the shared selectable-list base class by giving it the page
 * source and the batch delete call. Each fetched response is unwrapped into items, which are
 * wrapped as selectable entries, and the response's pagination fields are passed on for paging.
 */
package com.drarotia.launcher.mine.watch_history

import androidx.collection.ArrayMap
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.adapter.SelectableShortVideoBasicInfo
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.PaginationInfo
import com.drarotia.launcher.mine.SelectableItemViewModel

class WatchHistoryModel : SelectableItemViewModel<ShortPlay.ShortVideoTrackPlayList>() {

    override suspend fun deleteVideos(body: ArrayMap<String, List<Int>>) = playLetService.deleteTrackPlayBatch(body)

    override fun getDataProvider(): NetworkPagingDataProvider<ShortPlay.ShortVideoTrackPlayList, Result.BaseError, SelectableShortVideoBasicInfo> =
        object : NetworkPagingDataProvider<ShortPlay.ShortVideoTrackPlayList, Result.BaseError, SelectableShortVideoBasicInfo> {
            override suspend fun fetchPage(page: Int, pageSize: Int) =
                playLetService.getTrackPlayList(page, pageSize)

            override fun resolvePaginationInfo(data: ShortPlay.ShortVideoTrackPlayList): PaginationInfo {
                // As a side effect of reading pagination, each call writes the response's count
                // into selectedCount.
                selectedCount.value = data.count
                return PaginationInfo(data.page, data.pageSize, data.maxPage)
            }

            // Every wrapper gets the same checkBoxState instance from the base class.
            override fun resolveDataList(data: ShortPlay.ShortVideoTrackPlayList): List<SelectableShortVideoBasicInfo> =
                data.shortVideosList.map { SelectableShortVideoBasicInfo(it, checkBoxState) }
        }
}
