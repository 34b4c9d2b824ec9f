/*
 * Fetches the light-app types from the server and exposes them as read-only LiveData. The fetch
 * runs in `viewModelScope`, so it is cancelled when the view model is cleared.
 */
package com.drarotia.launcher.main.applight.appstore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.LightAppOuterClass.LightAppType
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.LightAppService
import kotlinx.coroutines.launch

class LightAppViewModel : ViewModel() {

    private val mutableTypes = MutableLiveData<List<LightAppType>?>()
    val types: LiveData<List<LightAppType>?> = mutableTypes

    fun request() {
        viewModelScope.launch {
            // Whenever `invokeWithToast` yields null, `types` is set to null rather than left
            // unchanged.
            mutableTypes.value = ApiClient.createService(LightAppService::class.java)
                .getLightAppTypes()
                .invokeWithToast()?.typesList
        }
    }
}
