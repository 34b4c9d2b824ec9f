/*
 * Loads one app's detail from the service and publishes it as LiveData; callers set packageName or
 * appId, call request, then observe appInfo or appInfoData, which are the same object.
 */
package com.drarotia.launcher.main.appdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.launch

class AppDetailViewModel : ViewModel() {
    val appInfo = MutableLiveData<Sfgj.AppInfo>()
    val appInfoData: MutableLiveData<Sfgj.AppInfo> = appInfo
    var packageName: String? = null
    var appId: String? = null

    fun request() {
        viewModelScope.launch {
            val result = ApiClient.createService<AppService>()
                .run {
                    // A non-empty packageName wins; otherwise appId is used, with a null appId
                    // sent as an empty string.
                    if (!packageName.isNullOrEmpty()) {
                        getAppDetailByPackage(packageName ?: "")
                    } else {
                        getAppDetail(appId ?: "")
                    }
                }
                .invokeWithToast()
            appInfo.value = result
        }
    }
}
