/*
 * Fetches the count of new themes from the theme service and publishes it through
 * newCountLiveData, which both public properties refer to.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import kotlinx.coroutines.launch

class ThemeStoreViewModel : BaseLoadViewModel() {
    val newCountLiveData = MutableLiveData<Theme.NewCount>()

    val newCountLiveDataView: MutableLiveData<Theme.NewCount> = newCountLiveData

    fun requestNewCount() {
        viewModelScope.launch {
            val service = ApiClient.createService(ApiThemeService::class.java)
            // A null result from invokeWithToast leaves the previously published count unchanged.
            service.getNewThemeCount().invokeWithToast()?.let {
                newCountLiveData.value = it
            }
        }
    }
}
