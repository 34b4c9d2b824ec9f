/*
 * Turns typed keywords into a paged stream of short-video results and a separate stream of
 * suggestions. Keyword changes are debounced, empty text is dropped, and transformLatest cancels
 * the previous search before building a Pager for the newest keyword. The pager gets its sources
 * from pagingRepository, which uses the provider below to fetch pages and to read items and
 * pagination data. Fetching page 1 also pushes suggestions into resultFlow, and searchActive
 * tracks whether a search is waiting for its first parsed response.
 */
package com.drarotia.launcher.search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.onSuccess
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.NetworkPagingDataProvider
import com.drarotia.launcher.base.paging.NetworkPagingRepository
import com.drarotia.launcher.base.paging.PaginationInfo
import com.drarotia.launcher.repository.PlayLetService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class PlayLetSearchModel : BaseViewModel() {


    private val pagingRepository =
        NetworkPagingRepository<ShortPlay.ShortVideoList, Result.BaseError, ShortPlay.ShortVideoBasicInfo>()

    private val playLetService = ApiClient.createService(PlayLetService::class.java)

    /**
     * Set to true when a keyword search starts or its page flow is collected. Set back to false
     * whenever pagination info is read from a successful response.
     */
    var searchActive = false

    /**
     * Starts empty, and the filter below drops empty values, so no search runs until non-empty
     * text is set.
     */
    val keywordFlow = MutableStateFlow("")

    /**
     * A replay of one keeps only the latest suggestions, so a late collector still gets them and
     * tryEmit never has to wait.
     */
    val resultFlow = MutableSharedFlow<ShortPlay.ShortVideoSuggestions?>(1)

    @ExperimentalCoroutinesApi
    val shortVideos = keywordFlow
        .debounce(500L)
        .filter { s -> s.isNotEmpty() }
        .transformLatest { keyword ->
            setLoading()
            searchActive = true
            emitAll(
                Pager(
                    PagingConfig(
                        pageSize = 10,
                        enablePlaceholders = false,
                        initialLoadSize = 10
                    )
                ) {
                    // Paging calls this lambda each time it needs a fresh source. Each source
                    // captures the keyword of this transform.
                    pagingRepository.createPagingSource(
                        object : NetworkPagingDataProvider<ShortPlay.ShortVideoList, Result.BaseError, ShortPlay.ShortVideoBasicInfo> {

                            override fun resolveDataList(succeed: ShortPlay.ShortVideoList): List<ShortPlay.ShortVideoBasicInfo> {
                                return succeed.shortVideosList
                            }

                            override fun resolvePaginationInfo(succeed: ShortPlay.ShortVideoList): PaginationInfo {
                                searchActive = false
                                return PaginationInfo(
                                    succeed.page,
                                    succeed.pageSize,
                                    succeed.maxPage
                                )
                            }

                            override suspend fun fetchPage(
                                page: Int,
                                pageSize: Int
                            ): NetworkResponse<ShortPlay.ShortVideoList, Result.BaseError> {

                                // Suggestions are only requested together with the first page.
                                if (page == 1) {
                                    playLetService.getSuggestList(
                                        1, 10, keyword, null, "search"
                                    ).onSuccess {
                                        resultFlow.tryEmit(body)
                                    }
                                }
                                return playLetService.getVideoList(
                                    page,
                                    pageSize,
                                    null,
                                    keyword
                                )
                            }

                        }
                    )
                }.flow.onStart { searchActive = true })
        }.cachedIn(viewModelScope)
}
