/*
 * Stores the chosen news source in shared preferences and publishes that source's news through
 * newsList. Each request reads the stored source again.
 */
package com.drarotia.launcher.service.plugin.builtin.news

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlinx.coroutines.launch

class NewsViewModel : ViewModel() {

    private val sourceKey = "plugin_news_source"

    private val newsListData = MutableLiveData<List<NewsOuterClass.News>?>()

    val newsList: LiveData<List<NewsOuterClass.News>?> = newsListData

    /**
     * Reads the stored string with Weibo's source value as the default and returns the matching
     * enum; a stored value that matches no entry also falls back to Weibo.
     */
    fun getSelectedSource(): NewsSource {
        return NewsSource.values().firstOrNull {
            it.source == SPUtils.getInstance()
                .getString(sourceKey, NewsSource.Weibo.source)
        } ?: NewsSource.Weibo
    }

    fun saveSource(value: NewsSource) {
        SPUtils.getInstance().put(sourceKey, value.source)
    }

    fun requestNews() {
        // Runs in viewModelScope, so it is cancelled once the ViewModel is cleared; the last
        // request to finish sets the list, and a null result publishes null.
        viewModelScope.launch {
            val result: NewsOuterClass.NewsList? = ApiClient.createService(ToolsService::class.java)
                .getNews(getSelectedSource().source)
                .invoke()
            newsListData.value = result?.newsList
        }
    }
}
