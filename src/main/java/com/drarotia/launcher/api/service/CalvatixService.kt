/*
 * A single Retrofit GET that returns the raw response body as a String, or a Result.BaseError.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.drarotia.launcher.api.constant.ApiConfig

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface CalvatixService {

    @GET
    suspend fun fileCache(
        @Url url: String = ApiConfig.cleanupConfigUrl,
        @QueryMap sign: Map<String, String>,
    ): NetworkResponse<String, Result.BaseError>


}
