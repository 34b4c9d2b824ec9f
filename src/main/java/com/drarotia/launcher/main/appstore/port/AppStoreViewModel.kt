/*
 * Loads app store lists for observers: each request starts a coroutine that gets an AppService
 * from ApiClient, calls one endpoint and puts the returned list into its LiveData.
 */
package com.drarotia.launcher.main.appstore.port

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.launch

class AppStoreViewModel : ViewModel() {
    private val _topBanner = MutableLiveData<List<Sfgj.AppRecommend>>()
    /**
     * Same object as _topBanner, typed mutable, so observers get each value set here.
     */
    val topBannerData: MutableLiveData<List<Sfgj.AppRecommend>> = _topBanner
    private val _recommendList = MutableLiveData<List<Sfgj.AppRecommend>>()
    val recommendListData: MutableLiveData<List<Sfgj.AppRecommend>> = _recommendList
    private val _rankList = MutableLiveData<List<Sfgj.AppRanking>>()
    val rankListData: MutableLiveData<List<Sfgj.AppRanking>> = _rankList

    fun requestTopBanner() {
        // viewModelScope runs on the main dispatcher, so setting value is safe on that thread, and
        // the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val service = ApiClient.createService(AppService::class.java)
            // Same endpoint as requestRecommendList but with a different argument; a null response
            // or list keeps the previous value.
            val data = service.getRecommendApps("img").invoke()?.appsList
            data?.let {
                _topBanner.value = it
            }
        }
    }

    fun requestRecommendList() {
        viewModelScope.launch {
            val service = ApiClient.createService(AppService::class.java)
            val data = service.getRecommendApps("app").invoke()?.appsList
            data?.let {
                _recommendList.value = it
            }
        }
    }

    fun requestRank() {
        viewModelScope.launch {
            val service = ApiClient.createService(AppService::class.java)
            // Reads listList instead of appsList.
            val data = service.getAppRanking().invoke()?.listList
            data?.let {
                _rankList.value = it
            }
        }
    }
}
