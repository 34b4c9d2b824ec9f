/*
 * Holds the car service item list for the UI: request fetches it from the API inside
 * viewModelScope and publishes the result on serviceItems.
 */
package com.drarotia.launcher.main.carservice.car

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.invoke
import com.sf.base.CarService
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiCarService
import kotlinx.coroutines.launch

class CarServiceViewModel : ViewModel() {
    /**
     * Null until the first request finishes; after any request it is non-null, possibly an empty
     * list.
     */
    val serviceItems = MutableLiveData<CarService.CarServiceItemList?>(null)

    fun request() {
        viewModelScope.launch {
            //请求失败时使用空列表
            serviceItems.value =
                ApiClient.createService(ApiCarService::class.java).getCarServiceList().invoke()
                    ?: CarService.CarServiceItemList.newBuilder().build()
        }
    }
}
