/*
 * Declares Retrofit endpoints for the update flow. One fetches an AppUpgrade message for a channel
 * from a caller-given URL, with failures typed as Result.BaseError. The other downloads a raw
 * response body.
 */
package com.drarotia.launcher.service.update.impl

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Upgrade
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Url

interface UpgradeService {

    @GET
    suspend fun fetchUpgrade(@Url url: String, @Query("channel") channel: String): NetworkResponse<Upgrade.AppUpgrade, Result.BaseError>

    /**
     * The full Response is returned, so the caller checks the status and reads the body.
     */
    @Headers("Accept: application/json")
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
