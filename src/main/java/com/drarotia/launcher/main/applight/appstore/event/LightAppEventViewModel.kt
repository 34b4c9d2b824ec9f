/*
 * Fetches light apps for a keyword and publishes the resulting list through LiveData.
 */
package com.drarotia.launcher.main.applight.appstore.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.LightAppService
import kotlinx.coroutines.launch

class LightAppEventViewModel : ViewModel() {

    private val appsData = MutableLiveData<List<LightApp>>()
    /**
     * Same object as appsData, so observers receive each list that request assigns.
     */
    val appsLiveData = appsData

    /**
     * Read inside the coroutine when the call is made, so set it before calling request.
     */
    var keyword: String = ""

    fun request() {
        // viewModelScope runs on the main thread, so setting value directly is allowed.
        viewModelScope.launch {
            val service = ApiClient.createService(LightAppService::class.java)
            val result = service.getLightAppsByEvent(keyword).invokeWithToast()
            // An empty list is published when the request fails or returns nothing
            appsData.value = result?.appsList ?: ArrayList()
        }
    }

}
