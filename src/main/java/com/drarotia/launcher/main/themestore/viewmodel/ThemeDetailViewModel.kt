/*
 * Fetches one theme's detail, creates a purchase order for it and queries an order's payment
 * status. Each request runs in viewModelScope and posts its non-null result to its own LiveData.
 * Only the detail request checks the network and drives the base class's load callbacks. The order
 * and status requests post nothing when the result is null.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import kotlinx.coroutines.launch

class ThemeDetailViewModel : BaseLoadViewModel() {

    private val detailLive = MutableLiveData<Theme.ThemeGoodsDetail>()
    val detail: MutableLiveData<Theme.ThemeGoodsDetail>
        get() = detailLive

    fun requestThemeDetail(id: Int) {
        notifyStartLoading()
        if (!NetworkUtils.isConnected()) {
            notifyLoadError()
            return
        }
        viewModelScope.launch {
            val response = ApiClient.createService(ApiThemeService::class.java)
                .getThemeDetail(id)
            val result = response.invokeWithToast()
            // Completion is signalled only for a non-null result; a null result moves to the error
            // state.
            if (result != null) {
                // The complete callback runs before the detail is posted, so inside that callback
                // detail still holds the previous value.
                notifyLoadComplete()
                detailLive.value = result
            } else {
                notifyLoadError()
            }
        }
    }



    private val payUrlLive = MutableLiveData<Theme.PayUrl>()
    val payUrl: MutableLiveData<Theme.PayUrl>
        get() = payUrlLive

    /**
     * Takes the goods id and the chosen payment scheme. Observers of payUrl are updated only when
     * the service returns an order.
     */
    fun requestThemeOrder(goodsId: Int, paySchemeId: Int) {
        viewModelScope.launch {
            val response = ApiClient.createService(ApiThemeService::class.java)
                .generateThemeOrder(goodsId, paySchemeId)
            val result = response.invokeWithToast()
            result?.let {
                payUrlLive.value = it
            }
        }
    }

    private val payStatusLive = MutableLiveData<Theme.PayStatus>()
    val payStatus: MutableLiveData<Theme.PayStatus>
        get() = payStatusLive

    /**
     * A null result leaves payStatus unchanged, so a failed query produces no update for its
     * observers.
     */
    fun requestThemePayStatus(orderId: String) {
        viewModelScope.launch {
            val response = ApiClient.createService(ApiThemeService::class.java)
                .getThemePayStatus(orderId)
            val result = response.invokeWithToast()
            result?.let {
                payStatusLive.value = it
            }
        }
    }
}
