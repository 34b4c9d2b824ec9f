/*
 * Loads VIP product packages into LiveData and exposes suspend calls to create a pay QR code and
 * check payment status. The list load reports its loading, success or error state through the base
 * view model's state setters.
 */
package com.drarotia.launcher.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.repository.PlayLetRepository
import kotlinx.coroutines.launch

class PlayLetVipModel : BaseViewModel() {

    val repository = PlayLetRepository()

    val vipProductList = MutableLiveData<ShortPlay.ShortVideoVipProductList>()

    suspend fun createPayInfo(productId: Int) =
        repository.service.createVipPayQrcode(productId = productId).invoke()

    suspend fun getPayStatus(orderSn: String) =
        repository.service.getVipPayStatus(orderSn = orderSn).invokeWithToast()

    // 查询vip套餐列表
    fun getVipProductList() = viewModelScope.launch {
        setLoading()
        // Only the first page is requested, holding at most 30 products.
        val response = repository.service.getVipProducts(page = 1, pageSize = 30)
        response.invoke {
            setError(networkResponseErrorToStateError(it as NetworkResponse.Error<*, *>))
        }?.let {
            // An empty product list leaves the state at loading and does not update
            // vipProductList.
            if (it.productsList.isNotEmpty()) {
                setSuccess()
                vipProductList.value = it
            }
        }
    }
}
