/*
 * Fetches theme goods detail, order pay URLs and payment status from ApiThemeService and posts
 * each result to its own LiveData. Every request runs a coroutine in viewModelScope, passes the
 * response through invokeWithToast and posts only a non-null result. Only the detail request also
 * reports load completion to BaseLoadViewModel.
 */
package com.drarotia.launcher.main.themestore.v2.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.main.themestore.viewmodel.BaseLoadViewModel
import kotlinx.coroutines.launch

class ThemeDetailViewModel : BaseLoadViewModel() {

    //商品详情
    private val themeDetail = MutableLiveData<Theme.ThemeGoodsDetail>()
    val themeDetailData: LiveData<Theme.ThemeGoodsDetail> = themeDetail

    //支付链接
    private val payUrl = MutableLiveData<Theme.PayUrl>()
    /**
     * This is exposed as MutableLiveData, so callers can write to it as well as observe it; the
     * same holds for payStatusData.
     */
    val payUrlData: MutableLiveData<Theme.PayUrl> = payUrl

    //支付状态
    private val payStatus = MutableLiveData<Theme.PayStatus>()
    val payStatusData: MutableLiveData<Theme.PayStatus> = payStatus

    fun requestThemeDetail(id: Int) {
        // The coroutine is cancelled when the ViewModel is cleared, so a reply that arrives after
        // that is never posted.
        viewModelScope.launch {
            val response = ApiClient.createService<ApiThemeService>().getThemeDetail(id)
            response
                .invokeWithToast()
                ?.let {
                    notifyLoadComplete()
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    themeDetail.value = it
                }
        }
    }

    fun requestThemeOrder(goodsId: Int, paySchemeId: Int) {
        viewModelScope.launch {
            val response = ApiClient.createService<ApiThemeService>().generateThemeOrder(goodsId, paySchemeId)
            response
                .invokeWithToast()
                ?.let {
                    payUrl.value = it
                }
        }
    }

    fun requestThemePayStatus(orderId: String) {
        viewModelScope.launch {
            val response = ApiClient.createService<ApiThemeService>().getThemePayStatus(orderId)
            response
                .invokeWithToast()
                ?.let {
                    payStatus.value = it
                }
        }
    }

}
