/*
 * Fetches the app store's hot app groups for the top page and exposes them as LiveData. request
 * launches its coroutine in viewModelScope, so the call is cancelled when this ViewModel is
 * cleared.
 */
package com.drarotia.launcher.main.appstore.top

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.invoke
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import com.drarotia.launcher.base.page.BaseViewModel

import kotlinx.coroutines.launch

class AppStoreTopViewModel : BaseViewModel() {

    private val mutableHotApps = MutableLiveData<List<Sfgj.HotTypeApps>?>()
    val hotApps: LiveData<List<Sfgj.HotTypeApps>?> = mutableHotApps

    fun request(handleError: () -> Unit) {
        viewModelScope.launch {
            val api = ApiClient.createService(AppService::class.java)
            val response = api.getHotApps()
            // Only a HotApps body updates hotApps. Any other result, including a failed call,
            // leaves the last list in place and runs handleError.
            when (val result = response.invoke()) {
                is Sfgj.HotApps -> {
                    mutableHotApps.value = result.hotAppsList
                }
                else -> {
                    handleError.invoke()
                }
            }
        }
    }
}
