/*
 * Builds a paged list of favorite wallpapers. A filter value picks which Pager feeds pagingFlow,
 * and that flow is cached in the view model's scope. bindPager combines the cached pages with a
 * removed-items list and sends each filtered snapshot to an adapter. Changing filterState restarts
 * paging through flatMapLatest. Changing removedItemsState only re-filters the pages that are
 * already cached.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.main.themestore.v2.wallpaper.MineCollectAdapter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class MineFavoriteViewModel : ViewModel() {
    internal val filterState = MutableStateFlow(MineFavoriteFilter.INVALID)

    private val wallpaperService = ApiClient.createService(WallpaperServiceV2::class.java)

    private val repository = WallpaperListRepository()

    init {
        // Replaces the INVALID start value with a copy whose first parameter is "live_wallpaper",
        // so the first collector gets a real Pager.
        filterState.value = filterState.value.copy("live_wallpaper")
    }

    val pagingFlow =
        filterState
            .flatMapLatest {
                // For INVALID nothing is emitted, so no snapshot reaches the adapter.
                if (it == MineFavoriteFilter.INVALID) {
                    emptyFlow()
                } else {
                    Pager(
                        config =
                            PagingConfig(
                                pageSize = 30,
                                initialLoadSize = 30,
                                enablePlaceholders = false,
                                prefetchDistance = 30,
                            ),
                        pagingSourceFactory = {
                            WallpaperListPagingSource(it, wallpaperService)
                        },
                    ).flow
                }
            }.cachedIn(viewModelScope)

    /**
     * bindPager hides these items without a reload. Assign a new list each time, because a
     * StateFlow skips a value equal to its current one.
     */
    internal val removedItemsState = MutableStateFlow<List<Any>>(ArrayList())
    val removedItems = removedItemsState

    /** Feeds the paged favorites into [adapter], leaving out the items that were removed. */
    fun bindPager(adapter: MineCollectAdapter) {
        viewModelScope.launch {
            pagingFlow
                .combine(
                    removedItems,
                    ::filterRemovedItems,
                ).collectLatest {
                    // collectLatest cancels a submission that is still running once a newer
                    // combined snapshot arrives.
                    submitWallpapers(adapter, it)
                }
        }
    }
}
