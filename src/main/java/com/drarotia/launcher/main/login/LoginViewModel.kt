/*
 * Runs a polling login flow and exposes its progress as LiveData. request() fetches a session
 * object into loginReq and, if one arrives, calls fetchState(), which starts a single background
 * job on a lazily created Default-dispatcher scope. That job polls the session status until it
 * returns an access token or three minutes pass. On success the token is saved to SPUtils and
 * pushed to AccountService on the main thread. On timeout, or when no session is stored, loading
 * turns false. The companion object holds stateless VIP and tools calls that do not touch this
 * state.
 */
package com.drarotia.launcher.main.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.api.service.UserService
import com.drarotia.launcher.api.service.VipService
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class LoginViewModel : ViewModel() {

    private val loginReq: MutableLiveData<User.WXMPLoginReq> = MutableLiveData()

    val loginReqLive: LiveData<User.WXMPLoginReq>
        get() = loginReq

    var job: Job? = null
    var requesting = false

    /**
     * Created only on the first fetchState(), so a view model that never polls never builds this
     * scope.
     */
    private val scope = lazy {
        CoroutineScope(Dispatchers.Default)
    }

    private val loading = MutableLiveData(true)

    val loadingLive: LiveData<Boolean>
        get() = loading

    // Polls the session every 5 seconds until it yields an access token
    private suspend fun fetchInner(sessionId: String) {
        val userService = ApiClient.createService<UserService>()
        val state =
            userService.getWxSessionStatus(sessionId).invoke()
        // A null state or an empty token falls through to the 5-second delay and another recursive
        // poll.
        if (state != null && state.accessToken.isNotEmpty()) {
            // LiveData values and AccountService are updated on the main dispatcher because
            // polling runs on Default.
            withContext(Dispatchers.Main) {
                loading.value = true
                val service = AccountService.getInstance()
                val accessToken = state.accessToken
                if (accessToken.isNotEmpty()) {
                    SPUtils.getInstance().put(service.accessTokenKey, accessToken)
                    service.loginInfo.value = LoginInfo(accessToken)
                    service.getLatestNotification()
                }
                ToastUtils.showLong(AppLocaleManager.getTopContext().getString(R.string.login_tip_card_login_success))
            }
            return
        }
        delay(5 * 1000L)
        fetchInner(sessionId)
    }


    fun fetchState() {
        // Keeps at most one polling loop alive, so repeated calls while a poll runs do nothing.
        if (job?.isActive == true) {
            return
        }

        job = scope.value.launch {
            withTimeoutOrNull(3 * 60 * 1000L) {
                // With no stored session the block yields null, the same value a timeout gives, so
                // both cases end with loading set to false.
                val sessionId = loginReq.value?.sessionId ?: return@withTimeoutOrNull null
                fetchInner(sessionId)
                sessionId
            } ?: run {
                withContext(Dispatchers.Main) {
                    loading.value = false
                }
            }
        }
    }

    fun request() {
        // Drops calls made while a session request is in flight. The flag is reset after the
        // response, whether it is null or not.
        if (requesting) return
        requesting = true
        viewModelScope.launch {
            val userService = ApiClient.createService<UserService>()
            val req = userService.getWxMpSession().invokeWithToast()
            // A null result is also stored, which clears any earlier session.
            loginReq.value = req
            requesting = false
            if (req != null) {
                fetchState()
            }
        }
    }

    fun clear() {
        loading.value = true
        loginReq.value = null
        // Cancelling the job also ends the pending delay, so polling stops.
        job?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    companion object {
        suspend fun createVipQrcode(productId: Int) =
            ApiClient.createService<VipService>().createVipPurchaseQrcode(productId)
                .invokeWithToast()

        suspend fun getVipBenefits() =
            ApiClient.createService<VipService>().getVipBenefits().invokeWithToast()

        suspend fun getVipQrcodeStatus(clientOrderId: String) =
            ApiClient.createService<VipService>().getVipPayStatus(clientOrderId)
                .invokeWithToast()

        /**
         * Both product types load concurrently, and each falls back to an empty list on failure.
         */
        suspend fun getVipProducts(): Map<String, List<User.VipProduct>> = coroutineScope {
            val normalProductsDeferred = async { getVipProducts("normal") }
            val specialProductsDeferred = async { getVipProducts("joint") }
            mapOf(
                "normal" to normalProductsDeferred.await(),
                "joint" to specialProductsDeferred.await()
            )
        }

        private suspend fun getVipProducts(vipType: String): List<User.VipProduct> = withContext(Dispatchers.IO) {
            ApiClient.createService<VipService>().getVipProducts(vipType)
                .invokeWithToast()?.productsList ?: emptyList()
        }

        suspend fun getMiniWallpaperWxaQrcode() = withContext(Dispatchers.IO) {
            ApiClient
                .createService<ToolsService>().getInitConfig()
                .invokeWithToast()?.configMap?.get("mini_wallpaper_wxaqrcode") ?: ""
        }
    }
}
