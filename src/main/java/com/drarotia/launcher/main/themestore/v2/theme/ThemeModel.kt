/*
 * Drives the theme store list. On creation it fetches the theme tags, publishes them to
 * wallpaperTypes and makes the first tag the filter. items watches filterState and builds a Pager
 * for each valid filter. Loading, empty and error states go through the BaseViewModel setters.
 */
package com.drarotia.launcher.main.themestore.v2.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Wallpapger
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.themestore.v2.wallpaper.WallpaperFilter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ThemeModel : BaseViewModel() {

    internal val listRepository = ThemeListRepository()
    private val wallpaperService = ApiClient.createService(WallpaperServiceV2::class.java)
    /**
     * Starts as INVALID, so items emits nothing until fetchTypes supplies a tag. StateFlow skips a
     * value equal to the current one, so setting the same filter again does not rebuild the list.
     */
    internal val filterState = MutableStateFlow(WallpaperFilter.INVALID)
    val wallpaperTypes = MutableLiveData<List<Wallpapger.SFWallpaperType>>()

    init {
        // viewModelScope runs on the main thread, which the direct wallpaperTypes.value assignment
        // requires.
        viewModelScope.launch {
            fetchTypes()
        }
    }

    /** Loads the theme tags; the first tag becomes the filter, which starts the list. */
    suspend fun fetchTypes() {
            setLoading()
            when (val response = wallpaperService.getThemeTags()) {
                is NetworkResponse.Success -> {
                    val filters = response.body.listList
                    if (filters.isNotEmpty()) {
                        wallpaperTypes.value = filters
                        val newTag = filters.first()
                        val newFilter = filterState.value.copy(tag = newTag)
                        filterState.value = newFilter
                    } else {
                        // An empty tag list leaves the filter INVALID, so no Pager is ever
                        // created.
                        setEmpty()
                    }
                }
                is NetworkResponse.ServerError -> {
                    // All three failure kinds are mapped the same way, with localized fallback
                    // messages. The filter stays INVALID in each case.
                    setError(
                        networkResponseErrorToStateError(response,
                            AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                            AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    setError(
                        networkResponseErrorToStateError(response,
                            AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                            AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    setError(
                        networkResponseErrorToStateError(response,
                            AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                            AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings)
                        )
                    )
                }
            }
    }

    /**
     * transformLatest cancels the old filter's Pager flow when a new filter arrives. cachedIn
     * keeps the loaded pages in viewModelScope so that later collectors reuse them.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    val items = filterState.transformLatest { filter: WallpaperFilter ->
        emitAll(
            if (filter == WallpaperFilter.INVALID) {
                emptyFlow()
            } else {
                // initialLoadSize matches pageSize so that every load spans exactly one page
                // number. With a larger first load, page 2 would repeat items that were already
                // loaded.
                Pager(
                    PagingConfig(
                        pageSize = 30,
                        enablePlaceholders = false,
                        initialLoadSize = 30,
                    )
                ) {
                    // Paging calls this factory again on every invalidation. Each new source is
                    // bound to the current filter, handed to createAndStore, and the result is
                    // cast back.
                    listRepository.pagingSourceHolder.createAndStore {
                        ThemeListPagingSource(filter, wallpaperService)
                    } as ThemeListPagingSource
                }.flow
            }
        )
    }.cachedIn(viewModelScope)
}
