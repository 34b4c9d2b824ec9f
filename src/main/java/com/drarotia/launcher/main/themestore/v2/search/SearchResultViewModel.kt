/*
 * Turns search filters into paged result streams for wallpapers and for theme goods. Each stream
 * starts from a MutableStateFlow holding an INVALID filter, so nothing is requested until
 * updateFilter sets a real one. Each later filter the flow emits cancels the previous pager
 * through transformLatest and starts a new one. cachedIn keeps loaded pages in viewModelScope, so
 * collectors that restart after the view stops get the cached pages again.
 */
package com.drarotia.launcher.main.themestore.v2.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.SearchService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest

class SearchResultViewModel : ViewModel() {

    val filterState = MutableStateFlow(SearchResultFilter.INVALID)
    val themeFilterState = MutableStateFlow(ThemeSearchResultFilter.INVALID)

    /**
     * forThemes selects which filter to update. A StateFlow drops a value equal to its current one, so
     * changing only the keyword here does not restart the search.
     */
    fun updateFilter(content_type: String, keyword: String, forThemes: Boolean) {
        if (forThemes) {
            themeFilterState.value = themeFilterState.value.copy(content_type, keyword)
        } else {
            filterState.value = filterState.value.copy(content_type, keyword)
        }
    }

    val searchService = ApiClient.createService(SearchService::class.java)
    val repository = SearchListRepository()
    private val _refreshTrigger = MutableLiveData<Unit>()

    /**
     * For example, the first updateFilter("live_wallpaper", text, false) replaces INVALID and
     * builds a Pager; a later static_wallpaper filter cancels that pager and builds another.
     */
    val items: Flow<PagingData<WallpaperStoreOuterClass.WallpaperV3>> = filterState
        .transformLatest { filter ->
            emitAll(
                if (filter == SearchResultFilter.INVALID) {
                    // An empty flow emits no PagingData, so collectors keep whatever they last
                    // submitted.
                    emptyFlow()
                } else {
                    // Loads pages of 30, with the first load also 30 and no placeholders. The
                    // factory builds a new paging source bound to this filter each time the
                    // previous one is invalidated.
                    Pager(
                        PagingConfig(
                            pageSize = 30,
                            enablePlaceholders = false,
                            initialLoadSize = 30
                        ),
                        pagingSourceFactory = {
                            SearchListPagingSource(
                                filter,
                                searchService
                            )
                        }
                    ).flow
                })
        }
        .cachedIn(viewModelScope)

    val themeRepository = ThemeSearchListRepository()

    /**
     * Mirrors items for theme goods, driven by themeFilterState.
     */
    val themeItems: Flow<PagingData<Theme.ThemeGoods>> = themeFilterState
        .transformLatest { filter ->
            emitAll(
                if (filter == ThemeSearchResultFilter.INVALID) {
                    // Reached only while themeFilterState still holds the INVALID instance itself,
                    // since ThemeSearchResultFilter equals only itself.
                    emptyFlow()
                } else {
                    Pager(
                        PagingConfig(
                            pageSize = 30,
                            enablePlaceholders = false,
                            initialLoadSize = 30
                        ),
                        pagingSourceFactory = {
                            ThemeSearchListPagingSource(
                                filter,
                                searchService
                            )
                        }
                    ).flow
                }
            )
        }
        .cachedIn(viewModelScope)
}
