/*
 * Builds a paged Flow of Live2D items for a theme id worked out from the home theme name and a
 * filter status. The caller passes the network call. The repository wraps it in a paging source,
 * and the flow is cached in viewModelScope so collectors share pages already loaded.
 */
package com.drarotia.launcher.live2d.child

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.sf.base.Result
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.live2d.repository.Live2dListRepository
import com.drarotia.launcher.live2d.service.Live2dService
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import kotlinx.coroutines.flow.Flow

open class Live2dViewModel : BaseViewModel() {

    val listRepository = Live2dListRepository()
    val service = ApiClient.createService(Live2dService::class.java)

    suspend fun getItemsFlow(
        filterStatus: Int,
        serviceMethod: suspend (Int, Int, Int) -> NetworkResponse<Live2D.Live2dList, Result.BaseError>
    ): Flow<PagingData<Live2D.Live2dItem>> {

        // The theme id is read once per call, so a later theme change needs a new getItemsFlow
        // call.
        val themeId = PlusOneXThemeResourceManager.instance.getThemeId(HomeThemeService.getHomeThemeName(),filterStatus)
        // Each invalidation asks the factory lambda for a fresh paging source with the same
        // themeId and serviceMethod, loading 30 items per page.
        val items =  Pager(config = PagingConfig(
            pageSize = 30,
            enablePlaceholders = false,
            initialLoadSize = 30,
        ), pagingSourceFactory = {
            listRepository.createPagingSource(themeId, serviceMethod)
        }).flow.cachedIn(viewModelScope)

        return items
    }
}
