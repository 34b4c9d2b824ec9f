/*
 * Exposes a paged Flow of Live2dOrder items, 30 per page, cached in viewModelScope. Its paging
 * sources come from Live2dOrderViewModelPagingSourceFactory, which uses this model's service and
 * stores each source in orderRepository.
 */
package com.drarotia.launcher.live2d.order

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.live2d.repository.Live2dOrderListRepository
import com.drarotia.launcher.live2d.service.Live2dService

open class Live2dOrderViewModel : BaseViewModel() {
    val service = ApiClient.createService(Live2dService::class.java)
    val orderRepository = Live2dOrderListRepository()

    /**
     * Each call builds a separate Pager and cache, so repeated calls don't share loaded pages.
     */
    fun getItemsFlow() = Pager(
        config = PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30),
        pagingSourceFactory = Live2dOrderViewModelPagingSourceFactory(this)
    ).flow.cachedIn(viewModelScope)
}
