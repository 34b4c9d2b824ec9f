/*
 * Retrofit interface with one suspend call that fetches the daily sentence from a fixed path. The
 * call returns a NetworkResponse that carries either the decoded entity or a BaseError body.
 */
package com.drarotia.launcher.main.home.plugins1.dayword.mvvm

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import retrofit2.http.GET
import retrofit2.http.Headers

interface DayWordService {
    /**
     * 获取一日一言
     */
    @GET("/component/daily_sentence")
    @Headers("Accept: application/json", "Content-Type: application/json")
    suspend fun getDailyWord(): NetworkResponse<DayWordEntity, Result.BaseError>
}
