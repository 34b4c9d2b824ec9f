/*
 * Holds the related-apps list for one app id and fetches it from AppService on request. The
 * fragment sets appId before it calls request(), then observes apps.
 */
package com.drarotia.launcher.main.appdetail.item.relative

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.AppService
import kotlinx.coroutines.launch

class AppDetailRelativeViewModel : ViewModel() {

    private val mutableApps = MutableLiveData<List<Sfgj.AppInfo>?>()
    val apps: LiveData<List<Sfgj.AppInfo>?> = mutableApps

    var appId = ""

    fun request() {
        viewModelScope.launch {
            val response = ApiClient.createService<AppService>().getRelatedApps(appId)
            val res = response.invoke()
            // If the response gives no result or no appsList, null is posted, which the fragment
            // shows as an empty list.
            mutableApps.value = res?.appsList
        }
    }
}
