/*
 * Owns the theater tab's paging pieces: two network paging repositories, one for the category
 * video list and one for recommendations, plus a single PlayLetService that both data providers
 * reach through this view model.
 */
package com.drarotia.launcher.theater

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.NetworkPagingRepository
import com.drarotia.launcher.repository.PlayLetService

class TheaterTabItemListViewModel : BaseViewModel() {

    //短剧列表
    val shortVideoRepository = NetworkPagingRepository<
            ShortPlay.ShortVideoList,
            Result.BaseError,
            ShortPlay.ShortVideoBasicInfo
            >()

    //短剧列表
    val recommendRepository = NetworkPagingRepository<
            ShortPlay.ShortVideoRecommend,
            Result.BaseError,
            ShortPlay.ShortVideoBasicInfo
            >()

    /**
     * ApiClient creates this once per view model. The factories pass this view model to their
     * providers, so every page request goes through this service.
     */
    val playLetService =
        ApiClient.createService(PlayLetService::class.java)

    /** Pages of 30 of the category's recommendations, cached in viewModelScope. */
    fun requestRecommendMore(categoryId: Int) = Pager(
        PagingConfig(pageSize = 30, enablePlaceholders = false, initialLoadSize = 30),
        null,
        RecommendPagingSourceFactory(this, categoryId)
    ).flow.cachedIn(viewModelScope)
}
