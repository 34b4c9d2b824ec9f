/*
 * One suspend GET that fetches the car service item list, wrapped in a NetworkResponse with
 * BaseError on failure.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.CarService
import com.sf.base.Result
import retrofit2.http.GET

interface ApiCarService {
    @GET("/carsrv/list")
    suspend fun getCarServiceList(): NetworkResponse<CarService.CarServiceItemList, Result.BaseError>
}
