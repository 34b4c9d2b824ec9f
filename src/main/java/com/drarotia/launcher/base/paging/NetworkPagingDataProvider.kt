/*
 * Fetches one network page by number and extracts its items and page position.
 */
package com.drarotia.launcher.base.paging

import com.haroldadmin.cnradapter.NetworkResponse

interface NetworkPagingDataProvider<S : Any, E : Any, ITEM: Any> {
    suspend fun fetchPage(page: Int, pageSize: Int): NetworkResponse<S, E>
    fun resolveDataList(data: S): List<ITEM>
    fun resolvePaginationInfo(data: S): PaginationInfo
}
