/*
 * Builds the light-app home list by merging the user's app history with a fetched "hot" list.
 * requestApps registers an observer on the history LiveData and starts the fetch. Both the fetch
 * finishing and every history change call update, which rebuilds appsData from the current history
 * and cachedApps. onCleared removes the observer, because observeForever is not tied to any
 * lifecycle.
 */
package com.drarotia.launcher.main.applight.appstore.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.LightAppService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import kotlinx.coroutines.launch

class LightAppHomeViewModel : ViewModel() {
    private val appsData = MutableLiveData<List<LightApp>>()
    val appsLiveData: MutableLiveData<List<LightApp>> = appsData

    val cachedApps = ArrayList<LightApp>()

    /**
     * Kept in a field so that onCleared can remove this same instance.
     */
    private val historyObserver = Observer<Any?> { update() }

    // History apps come first, followed by fetched apps that are not already in the history.
    private fun update() {
        appsData.value = ArrayList<LightApp>().apply {
            addAll(LightAppHistoryService.getInstance().appsLive.value ?: mutableListOf())
            // Here any checks the list being built, which so far holds only history, so history
            // [A, B] plus fetched [B, C] gives [A, B, C].
            addAll(cachedApps.filterNot { app -> any { it.id == app.id } })
        }
    }

    fun requestApps() {
        LightAppHistoryService.getInstance().appsLive.observeForever(historyObserver)
        viewModelScope.launch {
            val lightAppList = ApiClient.createService(LightAppService::class.java)
                .getLightAppsByEvent("hot").invoke()
            cachedApps.clear()
            lightAppList?.appsList?.let { cachedApps.addAll(it) }
            update()
        }
    }

    override fun onCleared() {
        LightAppHistoryService.getInstance().appsLive.removeObserver(historyObserver)
        super.onCleared()
    }
}
