/*
 * Runs a paged app search in the "all" category through AppService and publishes the accumulated
 * matches through results. requestSearchResult stores the key, sets isLoading and fetches the
 * current page. Page 1 replaces earlier results and later pages append to them. Callers advance
 * page between calls.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.handleError
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.ex.onSuccess
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.launch

class AppSearchViewModel : ViewModel() {
    private val mutableResults = MutableLiveData<List<Sfgj.AppInfo>>()
    val results: LiveData<List<Sfgj.AppInfo>> = mutableResults
    /**
     * mutableResults is always given this same list object, which is changed in place.
     */
    private val resultList = arrayListOf<Sfgj.AppInfo>()

    var page: Int = 1
    var hasMore: Boolean = true
    var isLoading: Boolean = false

    var searchKey: String? = null
    var onFailure: (() -> Unit)? = null
    /**
     * Keeps [searchKey], so the next page searches the same text.
     */
    fun requestSearchResult(searchKey: String) {
        this.searchKey = searchKey
        // isLoading stays true until the response has been handled.
        isLoading = true
        viewModelScope.launch {
            val response = ApiClient.createService(AppService::class.java)
                .getAppList("all", page, searchKey)
            response.onSuccess {
                val data = body.appsList
                // An empty page means no more results, so hasMore turns false.
                hasMore = data.isNotEmpty()
                // Page 1 starts a new search, so the previous results are cleared before new ones
                // are added.
                if (page == 1) {
                    resultList.clear()
                }
                resultList.addAll(body.appsList.orEmpty())
                mutableResults.value = resultList
            }
            response.onFailed {
                // Step back so the failed page is requested again
                if (page > 1) {
                    page--
                    body?.handleError()
                } else {
                    // Page 1 has no earlier page to fall back to, so the failure is passed to the
                    // caller.
                    onFailure?.invoke()
                }
            }
            isLoading = false
        }
    }
}
