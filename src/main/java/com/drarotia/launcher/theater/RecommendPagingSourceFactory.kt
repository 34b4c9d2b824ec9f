/*
 * Each invocation wraps a new RecommendPagingDataProvider for the stored category and lets the
 * view model's recommend repository turn it into the PagingSource the Pager asks for.
 */
package com.drarotia.launcher.theater

import androidx.paging.PagingSource
import com.sf.base.ShortPlay

class RecommendPagingSourceFactory(
    private val viewModel: TheaterTabItemListViewModel,
    private val categoryId: Int
) : () -> PagingSource<Int, ShortPlay.ShortVideoBasicInfo> {

    override fun invoke(): PagingSource<Int, ShortPlay.ShortVideoBasicInfo> {
        return viewModel.recommendRepository.createPagingSource(
            RecommendPagingDataProvider(viewModel, categoryId)
        )
    }
}
