/*
 * Loads the theme store search data: remote keyword suggestions and the locally stored search
 * history. Suggestions come back through a coroutine in viewModelScope, which maps each
 * Suggestions entry to its keyword and posts the list to the suggestions LiveData. History is read
 * on demand by loadHistory from a single comma-joined string in SPUtils.
 */
package com.drarotia.launcher.main.themestore.v2.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.SearchService
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.service.search.Suggestions
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    val tag = "SearchViewModel"

    var historyList:MutableList<String> = mutableListOf()

    private val searchService = ApiClient.createService(
        SearchService::class.java)

    private val _suggestions = MutableLiveData<List<String>>()
    val suggestions: LiveData<List<String>> = _suggestions

    // Suggestions are fetched once, when the view model is created.
    init {
        viewModelScope.launch {
            val deferred = async { searchService.getSuggestions().invokeWithToast() }
            // A null result logs and ends the coroutine, so suggestions keeps no value and
            // observers are never called.
            val info = deferred.await() ?: run {
                LogUtil.logVerbose(tag,"http response is null")
                return@launch
            }
            val list: List<Suggestions> = info.list
            LogUtil.logVerbose(tag,"suggestion size:${list.size}")
            // An empty list posts nothing, so observers see no update. postValue lets the result
            // be handed over from whichever thread the coroutine resumes on.
            if (list.isNotEmpty()) {
                _suggestions.postValue(list.map { suggestion -> suggestion.keyword })
            }
        }
    }

    /**
     * Returns null and empties historyList when nothing is stored; otherwise replaces historyList.
     */
    fun loadHistory():List<String>?{
        val str= SPUtils.getInstance().getString("stringList","")
        if(str.isEmpty()){
            LogUtil.logVerbose(tag,"history is empty!")
            historyList.clear()
            return null
        }
        // Empty pieces are dropped, e.g. "a,,b," gives [a, b]. The field gets a new list, so
        // callers holding the earlier historyList keep a stale copy.
        historyList=str.split(",").filter { it.isNotEmpty() }.toMutableList()
        LogUtil.logVerbose(tag,"getHistoryList:${historyList}")
        return  historyList
    }
}
