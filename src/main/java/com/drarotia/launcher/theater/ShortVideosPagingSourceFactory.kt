/*
 * Each invocation wraps a new ShortVideosPagingDataProvider for the stored category and lets the
 * view model's short video repository turn it into the PagingSource a Pager asks for.
 */
package com.drarotia.launcher.theater

import androidx.paging.PagingSource
import com.sf.base.ShortPlay

class ShortVideosPagingSourceFactory(
    private val viewModel: TheaterTabItemListViewModel,
    private val categoryId: Int
) : () -> PagingSource<Int, ShortPlay.ShortVideoBasicInfo> {

    override fun invoke(): PagingSource<Int, ShortPlay.ShortVideoBasicInfo> {
        return viewModel.shortVideoRepository.createPagingSource(
            ShortVideosPagingDataProvider(viewModel, categoryId)
        )
    }
}
