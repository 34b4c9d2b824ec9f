package com.drarotia.launcher.pay

import androidx.lifecycle.MutableLiveData
import com.sf.base.ShortPlay
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.base.page.BaseViewModel
import com.drarotia.launcher.base.paging.networkResponseErrorToStateError
import com.drarotia.launcher.repository.PlayLetRepository

/**
 * Holds the paging state and the VIP product list for the pay screen.
 */
class PlayLetVipModel : BaseViewModel() {

    val repository = PlayLetRepository()

    val vipProducts = MutableLiveData<ShortPlay.ShortVideoVipProductList?>()

    suspend fun createVipPayQrcode(payType: Int) =
        repository.service.createVipPayQrcode(payType = payType).invoke()

    suspend fun getVipPayStatus(flowNo: String?) =
        repository.service.getVipPayStatus(flowNo = flowNo).invokeWithToast()

    // 查询vip套餐列表
    fun getVipProductList() = launch {
        setLoading()
        // Only the first page, up to 30 products, is ever requested.
        val response = repository.service.getVipProductList(page = 1, pageSize = 30)
        response.invoke {
            setError(networkResponseErrorToStateError(this))
        }?.let {
            // An empty list never calls setSuccess, so the state set by setLoading stays and
            // vipProducts keeps its previous value.
            if (it.productsList.isNotEmpty()) {
                setSuccess()
                vipProducts.value = it
            }
        }
    }
}
