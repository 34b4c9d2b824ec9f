package com.drarotia.launcher.live2d.order

import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.live2d.repository.Live2dOrderListRepository
import com.drarotia.launcher.live2d.service.Live2dService

open class Live2dOrderViewModel : BaseViewModel() {
    /**
     * service is passed to each new Live2dOrderListPagingSource; orderRepository holds the newest
     * one.
     */
    val service = ApiClient.createService(Live2dService::class.java)
    val orderRepository = Live2dOrderListRepository()
}
