/*
 * Declares the radio API: category and province lists for a location, paged station lists filtered
 * by province and category, the user's own stations, a station's playbill, and a play-tracking
 * report. Each is a suspend call that returns NetworkResponse with BaseError.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Radio
import com.sf.base.Result
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RadioService {
    /**
     * Coordinates are passed as Strings, and a null value leaves that coordinate out of the query.
     */
    @GET("/radio/categoryAndProvince")
    suspend fun getCategoryAndProvinceList(
        @Query("longitude") longitude: String?,
        @Query("latitude") latitude: String?,
    ): NetworkResponse<Radio.CategoryAndProvinceList, Result.BaseError>

    /**
     * A null province or category drops that parameter from the query, while page and pageSize are
     * always sent.
     */
    @GET("/radio/list")
    suspend fun getRadioList(
        @Query("province_code") provinceCode: String?,
        @Query("category_id") categoryId: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Radio.RadioList, Result.BaseError>

    @GET("/radio/mine/list")
    suspend fun getMineRadioList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Radio.RadioList, Result.BaseError>

    @GET("/radio/playbill")
    suspend fun fetchRadioPlaybillDetail(
        @Query("id") radioId: Int
    ): NetworkResponse<Radio.RadioPlaybillList, Result.BaseError>

    /**
     * The radio id goes in the id form field, and success returns only BaseSuccess.
     */
    @FormUrlEncoded
    @POST("/radio/track-play")
    suspend fun trackRadioPlay(
        @Field("id") radioId: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>
}
