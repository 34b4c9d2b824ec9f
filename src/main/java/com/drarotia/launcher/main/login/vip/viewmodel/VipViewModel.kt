/*
 * Fetches the VIP expiry reminder from the VIP service in the view model's scope and publishes it
 * as LiveData for observers.
 */
package com.drarotia.launcher.main.login.vip.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.User
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.VipService
import kotlinx.coroutines.launch

class VipViewModel : ViewModel() {

    private val remindLiveData = MutableLiveData<User.VipExpireRemind>()
    val remind = remindLiveData

    fun getRemind() {
        viewModelScope.launch {
            val service = ApiClient.createService(VipService::class.java)
            // A null result from invokeWithToast leaves remind at its previous value, so observers
            // get no new emission.
            invokeWithToast(service.getVipExpireRemind())?.let {
                remind.value = it
            }
        }
    }

}
