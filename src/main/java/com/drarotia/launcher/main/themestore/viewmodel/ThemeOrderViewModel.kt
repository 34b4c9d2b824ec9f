/*
 * Loads the user's theme orders one page at a time from the theme service, appends each page to
 * the orders list and publishes that list through orderLiveData. A refresh resets to page 1,
 * empties the list, reports loading start and fails early when offline; other calls reuse
 * pageIndex, which this class never advances.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import com.sf.base.Theme
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeOrderViewModel : BaseLoadViewModel() {
    val orderLiveData = MutableLiveData<MutableList<Theme.Order>>()

    val orderLiveDataView: MutableLiveData<MutableList<Theme.Order>> = orderLiveData

    var pageIndex: Int = 1
    val pageSize: Int = 10

    /**
     * Holds every loaded page, and the same list instance is posted each time, so observers hold a
     * reference that later appends also change.
     */
    val orders = arrayListOf<Theme.Order>()
    var maxPage: Int = 1

    fun requestMineThemeOrder(isRefresh: Boolean) {
        if (isRefresh) {
            pageIndex = 1
            if (orders.isNotEmpty()) {
                orders.clear()
            }
            notifyStartLoading()
            if (!NetworkUtils.isConnected()) {
                notifyLoadError()
                return
            }
        }

        viewModelScope.launch {
            val service = ApiClient.createService(ApiThemeService::class.java)
            val response = service.getThemeOrderList(pageIndex, pageSize).invokeWithToast()
            // A null response skips everything below, so that request neither calls
            // notifyLoadComplete nor updates the LiveData.
            response?.let {
                maxPage = it.maxPage
                if (it.listList?.isNotEmpty() == true) {
                    orders.addAll(it.listList)
                }
                notifyLoadComplete()
                LogUtils.d("totalItems__${orders.size}")
                withContext(Dispatchers.Main) {
                    orderLiveData.value = orders
                }
            }
        }
    }
}
