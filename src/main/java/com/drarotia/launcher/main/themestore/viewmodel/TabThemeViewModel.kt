/*
 * Pages through the theme list from the theme service and publishes every item fetched so far,
 * along with the server's total count and a separate topic list. A refresh resets to page 1 and
 * checks the network first, while loadMore advances the page and appends to the same list. The
 * loading flag keeps loadMore from starting a second request until results are posted. The
 * base-class callbacks report the start, error and completion of the first page only.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TabThemeViewModel : BaseLoadViewModel() {

    /**
     * Set at the start of each request and cleared only after results are posted on the main
     * thread.
     */
    var loading = false
    private val pageSize = 20
    private var currentPage = 1
    var hasMore = true

    private val loadedThemes = arrayListOf<Theme.ThemeGoods>()
    val themeListLive = MutableLiveData<List<Theme.ThemeGoods>>()

    private val totalCountLive = MutableLiveData<Int?>()
    val totalCount: MutableLiveData<Int?>
        get() = totalCountLive

    val themeList: MutableLiveData<List<Theme.ThemeGoods>>
        get() = themeListLive

    fun requestThemes(refresh: Boolean, pageSize: Int = this.pageSize, topicId: Int = 0) {
        loading = true
        if (refresh) {
            currentPage = 1
            if (loadedThemes.isNotEmpty()) {
                loadedThemes.clear()
            }
            notifyStartLoading()
            if (!NetworkUtils.isConnected()) {
                notifyLoadError()
                return
            }
        }
        viewModelScope.launch {
            val response = ApiClient.createService(ApiThemeService::class.java)
                .getThemeList(currentPage, pageSize, topicId)
            val result = response.invokeWithToast()
            totalCountLive.value = result?.count
            // An empty or missing page marks the list as exhausted.
            hasMore = result?.listList?.isNotEmpty() == true
            result?.listList?.let {
                if (it.isNotEmpty()) loadedThemes.addAll(it)
            }
            withContext(Dispatchers.Main) {
                // Suppose the first request uses pageSize 60. Page 1 returns 60 items and
                // currentPage becomes 3, so the next loadMore asks for page 4 at size 20, which
                // holds items 61 to 80.
                if (currentPage == 1) {
                    notifyLoadComplete()
                    // a larger first page counts as several pages of 20
                    currentPage = pageSize / 20
                }
                // The accumulated list itself is posted, so observers see all pages loaded so far,
                // not just the latest one.
                themeListLive.value = loadedThemes
                loading = false
            }
        }
    }

    fun loadMore(topicId: Int = 0) {
        if (loading) return
        currentPage++
        requestThemes(false, topicId = topicId)
    }

    /**
     * 分类
     */
    val topicListLive = MutableLiveData<List<Theme.Topic>>()
    /**
     * This always asks for the first page of topics. A null result leaves the previous topic list
     * in place.
     */
    fun requestTopicList() {
        viewModelScope.launch {
            val response = ApiClient.createService(ApiThemeService::class.java)
                .getThemeTopicList(1)
            val result = response.invokeWithToast()
            result?.listList?.let {
                topicListLive.value = it
            }
        }
    }
}
