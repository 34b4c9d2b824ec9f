/*
 * Exposes a paged, cached stream of VIP purchase orders for a screen to collect, plus a one-shot
 * pay-status lookup. Each page request goes through the anonymous provider: fetchPage calls the
 * service, resolveDataList pulls out the order list, and resolvePaginationInfo passes page,
 * pageSize and maxPage to the shared pagingRepository, which builds the PagingSource.
 */
package com.drarotia.launcher.mine.purchase_order

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.NetworkPagingRepository
import com.drarotia.launcher.base.paging.PaginationInfo
import com.drarotia.launcher.repository.PlayLetRepository
import com.drarotia.launcher.repository.PlayLetService

class PurchaseOrderViewModel : BaseViewModel() {

    private val playLetRepository = PlayLetRepository()

    private val playLetService = ApiClient.createService(PlayLetService::class.java)

    val pagingRepository = NetworkPagingRepository<ShortPlay.ShortVideoVipOrderList, Result.BaseError, ShortPlay.ShortVideoVipOrder>()

    /**
     * The first load and every later page are both 30 items, so the first request is not the
     * Paging default of three pages. With placeholders off, the list grows only as pages arrive.
     * cachedIn keeps loaded pages in viewModelScope, so collecting again after a configuration
     * change does not refetch.
     */
    val videoVipOrderList = Pager(
        config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
        ),
        pagingSourceFactory = {
            pagingRepository.createPagingSource(object :
                NetworkPagingDataProvider<ShortPlay.ShortVideoVipOrderList, Result.BaseError, ShortPlay.ShortVideoVipOrder> {
                override suspend fun fetchPage(page: Int, pageSize: Int): NetworkResponse<ShortPlay.ShortVideoVipOrderList, Result.BaseError> {
                    return playLetService.getVipOrderList(page, pageSize)
                }

                override fun resolveDataList(data: ShortPlay.ShortVideoVipOrderList): List<ShortPlay.ShortVideoVipOrder> {
                    return data.vipOrdersList
                }

                override fun resolvePaginationInfo(data: ShortPlay.ShortVideoVipOrderList): PaginationInfo {
                    return PaginationInfo(data.page, data.pageSize, data.maxPage)
                }
            })
        }
    ).flow.cachedIn(viewModelScope)

    suspend fun getVipPayStatus(orderId: String) =
        playLetRepository.service.getVipPayStatus(orderId).invokeWithToast()
}
