/*
 * Holds the filter selection as state and exposes a paged stream of essential apps for it. Each
 * filter change cancels the previous pager and builds a new one over the service, while the
 * invalid filter yields no data.
 */
package com.drarotia.launcher.main.themestore.v2.essential

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest

class InstallEssentialViewModel : ViewModel() {
    /**
     * Starts as the invalid filter, which the paging stream treats as nothing to load.
     */
    internal val filterState = MutableStateFlow(InstallEssentialFilter.INVALID)

    private val appService: AppService = ApiClient.createService(AppService::class.java)
    private val repository = InstallEssentialRepository()

    init {
        // Switches to the tools type right after construction, so the first collected filter
        // already loads data; copy keeps the other fields unchanged.
        filterState.value = filterState.value.copy(type = "tools")
    }

    /**
     * cachedIn shares loaded pages among collectors and keeps them for as long as the view model's
     * scope lives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: Flow<PagingData<Sfgj.AppInfo>> = filterState.flatMapLatest { filter ->
        if (filter == InstallEssentialFilter.INVALID) {
            emptyFlow()
        } else {
            // Initial and later loads both request 20 items, and without placeholders the list
            // grows only as pages arrive.
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = false,
                    initialLoadSize = 20,
                ),
            ) {
                // The factory builds a new source on each call, because the pager needs a fresh
                // one after every invalidation.
                InstallEssentialPagingSource(filter, appService)
            }.flow
        }
    }.cachedIn(viewModelScope)

}
