/*
 * Gives the Pager a new Live2dOrderListPagingSource on each invocation, built on the view model's
 * service.
 */
package com.drarotia.launcher.live2d.order

import androidx.paging.PagingSource
import com.sf.base.Live2D
import com.drarotia.launcher.live2d.repository.Live2dOrderListPagingSource

internal class Live2dOrderViewModelPagingSourceFactory(private val viewModel: Live2dOrderViewModel) :
    () -> PagingSource<Int, Live2D.Live2dOrder> {
    override fun invoke(): PagingSource<Int, Live2D.Live2dOrder> =
        Live2dOrderListPagingSource(viewModel.service).also {
            // The newest source overwrites the previous one, so the repository always holds the
            // current source.
            viewModel.orderRepository.pagingSource = it
        }
}
