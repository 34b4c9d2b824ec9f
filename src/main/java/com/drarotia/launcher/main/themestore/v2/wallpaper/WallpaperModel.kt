/*
 * Drives a wallpaper list screen. fetchTypes picks the starting filter and writes it to
 * filterFlow. That filter is either a fixed no-filter value, or the first tag, a locally inserted
 * leading ratio and the tag's first order option. wallpapers builds a new Pager from filterFlow on
 * every change, so the list follows the filter. tags, ratios, options, currentOrder and
 * selectedRatio expose the choices as LiveData. findTypeByName looks a tag up by name.
 */
package com.drarotia.launcher.main.themestore.v2.wallpaper

import com.sf.base.Wallpapger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.sfWallpaperRatio
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.language.AppLocaleManager
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Returns the first tag whose name matches exactly and throws IllegalStateException when none
 * does, including for an empty list.
 */
fun findTypeByName(name: String, list: List<Wallpapger.SFWallpaperType>): Wallpapger.SFWallpaperType {
    return list.find { it.name == name } ?: throw IllegalStateException("can not find tag $name")
}

open class WallpaperModel(
    internal val initialOrder: Int,
    internal val needFilter: Boolean = true,
    designerId: Int? = null,
) : BaseViewModel() {

    /**
     * Starts as INVALID, which keeps wallpapers empty until fetchTypes supplies a real filter.
     */
    val filterFlow = MutableStateFlow(WallpaperFilter.INVALID)

    private val service = ApiClient.createService(WallpaperServiceV2::class.java)

    internal val repository = WallpaperListRepository()

    val tags = MutableLiveData<List<Wallpapger.SFWallpaperType>>()

    val ratios = MutableLiveData<List<Wallpapger.SFWallpaperRatio>>()

    val options = MutableLiveData<List<Wallpapger.SFWallpaperTypeFilterOption>>()

    val currentOrder = MediatorLiveData<Wallpapger.SFWallpaperTypeFilterOption>()

    val selectedRatio = MutableLiveData<Wallpapger.SFWallpaperRatio>()

    val wallpapers: Flow<PagingData<WallpaperStoreOuterClass.WallpaperV3>>

    init {
        // Runs only while currentOrder has an active observer. Each new options list makes its
        // first entry both the current order and the filterFlow order. An empty list sets
        // currentOrder to null and leaves the filter unchanged.
        currentOrder.addSource(options) { newOrders ->
            val newOrder = newOrders.firstOrNull()
            currentOrder.value = newOrder
            newOrder?.let {
                filterFlow.value = filterFlow.value.copy(orderBy = it)
            }
        }

        // filterFlow is a StateFlow, so a filter written before wallpapers is built below is still
        // picked up.
        fetchTypes(needFilter)

        // transformLatest cancels the previous Pager flow whenever the filter changes. cachedIn
        // keeps the paged data shared across collectors for the view model's lifetime.
        wallpapers = filterFlow.transformLatest {
            emitAll(if (it == WallpaperFilter.INVALID) {
                emptyFlow()
            } else {
                Pager(
                    PagingConfig(30, initialLoadSize = 30, enablePlaceholders = false)
                ) {
                    // The factory runs again for every invalidation, each time with the filter
                    // captured for this Pager.
                    repository.pagingSource(it, service, designerId)
                }.flow
            })
        }.cachedIn(viewModelScope)
    }

    fun trackView(id: String) {
        viewModelScope.launch {
            // Fire-and-forget: the response is never read.
            service.trackWallpaperView(id)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class WallpaperType

    companion object

    /** Loads the wallpaper types and ratios (when filtering); the first of each becomes the filter. */
    fun fetchTypes(needFilter: Boolean) {
        viewModelScope.launch {
            setLoading()

            // Without filtering, no request is made and the list starts from NO_FILTER with
            // dynamic taken from initialOrder.
            if (!needFilter) {
                filterFlow.value = WallpaperFilter.NO_FILTER.copy(
                    dynamic = initialOrder,
                )
                return@launch
            }

            // Both requests run concurrently, and both are awaited before either result is used.
            val typeDeferred = async { service.getWallpaperTags() }
            val ratioDeferred = async { service.getAspectRatios() }

            val typeResponse = typeDeferred.await()
            val ratioResponse = ratioDeferred.await()
            if (typeResponse is NetworkResponse.Success && ratioResponse is NetworkResponse.Success) {
                val types = typeResponse.body.listList
                val newRatios = ratioResponse.body.listList
                if (types.isNotEmpty()) {
                    if (newRatios.isNotEmpty()) {
                        tags.value = types
                        val tmpRatios: MutableList<Wallpapger.SFWallpaperRatio> =
                            mutableListOf()
                        tmpRatios.addAll(newRatios)
                        // The entry with an empty ratio goes in front of the server's ratios, so
                        // it becomes the default selection.
                        tmpRatios.add(0, sfWallpaperRatio {
                            ratio = ""
                        })
                        ratios.value = tmpRatios
                        val defaultType = types.first()
                        val defaultRatio = tmpRatios.first()
                        // A type without options falls back to the default option instance.
                        val defaultOption = if (defaultType.optionsList.isNotEmpty()) {
                            defaultType.optionsList.first()
                        } else {
                            Wallpapger.SFWallpaperTypeFilterOption.getDefaultInstance()
                        }
                        filterFlow.value = filterFlow.value.copy(
                            tag = defaultType,
                            ratio = defaultRatio,
                            orderBy = defaultOption,
                            dynamic = initialOrder,
                        )
                        selectedRatio.value = defaultRatio
                        // Options are set last, so the currentOrder source only writes back the
                        // same first option already placed in filterFlow.
                        options.value = defaultType.optionsList
                    } else {
                        // If either list is empty, the state becomes empty without touching the
                        // filter.
                        setEmpty()
                    }
                } else {
                    setEmpty()
                }
            } else {
                // If the tag request succeeded, the ratio response must be the failed one, so the
                // cast picks it.
                val error = typeResponse as? NetworkResponse.Error
                    ?: ratioResponse as NetworkResponse.Error
                setError(
                    networkResponseErrorToStateError(error,
                        AppLocaleManager.getTopContext().getString(R.string.unknown_error),
                        AppLocaleManager.getTopContext().getString(R.string.network_exception_check_settings))
                )
            }
        }
    }
}
