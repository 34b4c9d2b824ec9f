/*
 * Loads Alipay card popup, bind-status and authorization data through the repository's service and
 * publishes each result to its own LiveData for observers. Each method launches a coroutine in
 * viewModelScope, so pending requests are cancelled when the view model is cleared. That scope
 * runs on the main dispatcher, which lets each result be assigned to value directly. The calls are
 * independent of each other, and no order between them is enforced.
 */
package com.drarotia.launcher.alipay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarotia.launcher.api.ex.invoke
import com.sf.base.AlipayCard
import com.drarotia.launcher.base.page.BaseViewModel
import kotlinx.coroutines.launch

class AliPayAuthorizationViewModel : BaseViewModel() {
    val repository = AlipayAuthorizationRepository()

    val popupInfo: MutableLiveData<AlipayCard.AlipayCardPopupInfo> = MutableLiveData()
    fun getAlipayCardPopupInfo() {
        viewModelScope.launch {
            // A null result from invoke leaves popupInfo holding its previous value, and the other
            // fetches behave the same way.
            repository.service.getAlipayPopupInfo(null, null).invoke()?.let { popupInfo.value = it }
        }
    }

    val bindStatus: MutableLiveData<AlipayCard.AlipayCardBindStatus> = MutableLiveData()
    fun getAlipayCardBindStatus() {
        viewModelScope.launch {
            repository.service.getAlipayBindStatus().invoke()?.let { bindStatus.value = it }
        }
    }

    val scanAuthInfo: MutableLiveData<AlipayCard.AlipayCardScanAuthInfo> = MutableLiveData()
    fun getAlipayCardScanAuthInfo() {
        viewModelScope.launch {
            repository.service.getAlipayScanAuthInfo().invoke()?.let { scanAuthInfo.value = it }
        }
    }

    val cardInfoAuthInfo: MutableLiveData<AlipayCard.AlipayCardInfoAuthInfo> = MutableLiveData()
    fun getAlipayCardInfoAuthInfo(authCode: String?) {
        viewModelScope.launch {
            repository.service.getAlipayCardAuthInfo(authCode).invoke()?.let { cardInfoAuthInfo.value = it }
        }
    }

    val authSubmitResult: MutableLiveData<Boolean> = MutableLiveData()
    fun submitAlipayAuthInfo(forestAuth: Boolean?, weatherAuth: Boolean?) {
        viewModelScope.launch {
            // Null flags are still sent as map entries, and authSubmitResult is only ever set to
            // true.
            repository.service.submitAlipayCardAuth(mapOf("forest_auth" to forestAuth, "weather_auth" to weatherAuth)).invoke()?.let { authSubmitResult.value = true }
        }
    }
}
