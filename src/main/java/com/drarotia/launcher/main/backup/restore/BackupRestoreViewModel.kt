/*
 * Loads restorable apps from the tools service in two ways: by restore code, with the result
 * handed to a callback, or by plain request, with the app list posted to LiveData for the page to
 * observe.
 */
package com.drarotia.launcher.main.backup.restore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import kotlinx.coroutines.launch

class BackupRestoreViewModel : ViewModel() {
    /**
     * Only reset to false here, after a code restore returns, whether or not it produced a result.
     */
    var loading = false

    val mutableApps = MutableLiveData<List<Sfgj.AppInfo>?>()
    /**
     * Points to the same object as mutableApps, so observers of either one receive each list that
     * request() posts.
     */
    val apps: MutableLiveData<List<Sfgj.AppInfo>?> = mutableApps

    fun codeRestore(code: String, onResult: (Sfgj.AppInfoList?) -> Unit) {
        viewModelScope.launch {
            val service = ApiClient.createService(ToolsService::class.java)
            val result = service.restoreAppsByCode(code).invoke()
            loading = false
            onResult(result)
        }
    }

    fun request() {
        viewModelScope.launch {
            val service = ApiClient.createService(ToolsService::class.java)
            val result = service.restoreApps().invokeWithToast()
            mutableApps.value = result?.appsList
        }
    }
}
