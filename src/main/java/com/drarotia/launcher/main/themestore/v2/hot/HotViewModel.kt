/*
 * Exposes the hot wallpaper list as a paging flow and sends view-tracking calls. Each value of
 * selectedTab builds a new Pager through flatMapLatest, dropping collection of the previous one.
 * Each Pager's factory creates a fresh HotListPagingSource, and cachedIn keeps loaded pages alive
 * in viewModelScope for later collectors.
 */
package com.drarotia.launcher.main.themestore.v2.hot

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.page.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class HotViewModel : BaseViewModel() {

    private val repository = HotListRepository()
    private val service = ApiClient.createService(WallpaperServiceV2::class.java)

    /**
     * Because this StateFlow holds a value from the start, the first Pager is built as soon as
     * pagingFlow is collected.
     */
    val selectedTab = MutableStateFlow(2)

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingFlow = selectedTab.flatMapLatest { tabId ->
        Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10),
            pagingSourceFactory = { HotListPagingSource(service) }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * The tracking call runs without waiting and its result is ignored; it is cancelled if the
     * ViewModel is cleared.
     */
    fun trackView(id: String) {
        viewModelScope.launch {
            service.trackWallpaperView(id)
        }
    }
}
