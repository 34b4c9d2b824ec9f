/*
 * One suspend GET that loads the info news list and returns a NetworkResponse with BaseError on
 * failure.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.InfoNewsOuterClass
import com.sf.base.Result
import retrofit2.http.GET

interface InfoNewsService {
    @GET("/infonews/list")
    suspend fun getInfoNewsList(
    ): NetworkResponse<InfoNewsOuterClass.InfoNewsList, Result.BaseError>
}
