/*
 * Declares the suspend Retrofit GET for the fortune endpoint, sending birth and gender as query
 * parameters and wrapping the result in NetworkResponse, with FortuneEntity on success or a
 * Result.BaseError body on failure.
 */
package com.drarotia.launcher.main.home.plugins1.fortune.mvvm

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FortuneService {
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @GET("/component/fortune")
    suspend fun fetchFortune(
        @Query("birth") birth: Long,
        @Query("gender") gender: String,
    ): NetworkResponse<FortuneEntity, Result.BaseError>
}
