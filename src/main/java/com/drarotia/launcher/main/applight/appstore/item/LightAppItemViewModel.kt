/*
 * Pages through light apps for a keyword and publishes the results through itemsData. request
 * fetches the current page and appends it to the list, while refreshData goes back to page 1 and
 * replaces the list. page, keyword, hasMore and loading are public state that callers read and
 * write. This class only clears loading and never sets it.
 */
package com.drarotia.launcher.main.applight.appstore.item

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.LightAppService
import kotlinx.coroutines.launch

class LightAppItemViewModel: ViewModel() {
    private val itemsData = MutableLiveData<List<LightApp>?>()
    val itemsLiveData: MutableLiveData<List<LightApp>?> = itemsData
    var page = 1
    var keyword = ""
    var hasMore = true
    var loading = false

    fun request() {
        viewModelScope.launch {
            val data = ApiClient.createService(LightAppService::class.java)
                .getLightAppsByType(keyword, page)
                .invoke()

            // hasMore becomes false only when a page comes back empty, and a failed call keeps it
            // true. A failure on page 3 leaves page at 2.
            hasMore = data == null || data.appsList.isNotEmpty()
            if (data == null) {
                // A failed call leaves the list untouched and steps back to the page that failed.
                if (page > 1) page--
                loading = false
                return@launch
            }
            itemsData.value = ArrayList<LightApp>().apply {
                addAll(itemsData.value ?: mutableListOf())
                data?.appsList?.let { addAll(it) }
            }
            loading = false
        }
    }

    fun refreshData() {
        // A reload starts again at page 1, whatever page paging had reached.
        page = 1
        viewModelScope.launch {
            val data = ApiClient.createService(LightAppService::class.java)
                .getLightAppsByType(keyword, page)
                .invoke()

            // Unlike request, a failed call here sets the list to null instead of keeping the old
            // items.
            hasMore = data == null || data.appsList.isNotEmpty()
            itemsData.value = data?.appsList
            loading = false
        }
    }
}
