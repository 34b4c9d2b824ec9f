/*
 * Loads one category's app list from AppService one page at a time and keeps every page loaded so
 * far in mutableApps, which apps exposes read-only. Callers set category, filter and page, then
 * call request. A success appends its page and updates hasMore, and a failure either steps page
 * back or, on page 1, calls onFailure.
 */
package com.drarotia.launcher.main.appstore.item

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.onFailed
import com.drarotia.launcher.api.ex.onSuccess
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class AppStoreItemViewModel : ViewModel() {

    val mutableApps = MutableLiveData<List<Sfgj.AppInfo>>()
    val apps: LiveData<List<Sfgj.AppInfo>> = mutableApps
    var category: String = ""

    var hasMore: Boolean = true
    var isLoading: Boolean = false
    var page: Int = 1
    var filter: String? = null
    var onFailure: (() -> Unit)? = null
    private var requestJob: Job? = null

    fun request() {
        // Cancelling the previous job means only the newest request can add results.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            val response = ApiClient.createService(AppService::class.java)
                .getOrderedAppList(category, page, filter)
            // If this job was cancelled during the network call, ensureActive throws here, so a
            // stale page is never appended.
            ensureActive()
            response.onSuccess {
                val data = body.appsList
                // An empty page marks the end of the list, so hasMore turns false.
                hasMore = data.isNotEmpty()
                // Append the new page to what is already loaded
                mutableApps.value = mutableApps.value.orEmpty().toMutableList().apply {
                    addAll(body.appsList.orEmpty())
                }
            }
            response.onFailed {
                // Step back so the failed page is requested again
                if (page > 1) {
                    page--
                } else {
                    // Page 1 has no earlier page to fall back to, so the failure is passed to the
                    // caller instead.
                    onFailure?.invoke()
                }
            }
            isLoading = false
        }
    }
}
