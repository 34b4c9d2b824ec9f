/*
 * Declares the Retrofit API for light apps: listing types, paging apps of one type, looking apps
 * up by ids or by event, and adding or removing entries in the user's own collection. Each call is
 * a suspend function that returns NetworkResponse with Result.BaseError.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.LightAppOuterClass
import com.sf.base.Result
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LightAppService {
    @GET("/lightapp/types")
    suspend fun getLightAppTypes(): NetworkResponse<LightAppOuterClass.LightAppTypeList, Result.BaseError>

    @GET("/lightapp/apps_by_type")
    suspend fun getLightAppsByType(
        @Query("type") type: String,
        @Query("page") page: Int
    ): NetworkResponse<LightAppOuterClass.LightAppList, Result.BaseError>

    /**
     * Adding sends a caller-built RequestBody and gets back the added LightApp, while deleting
     * sends only the lightapp_id form field.
     */
    @POST("/lightapp/mine/add")
    suspend fun addMineLightApp(
        @Body body: RequestBody
    ): NetworkResponse<LightAppOuterClass.LightApp, Result.BaseError>

    @FormUrlEncoded
    @POST("/lightapp/mine/del")
    suspend fun deleteMineLightApp(
        @Field("lightapp_id") id: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * All ids go in one query string, so the caller joins them.
     */
    @GET("/lightapp/apps_by_ids")
    suspend fun getLightAppsByIds(
        @Query("ids") ids: String
    ): NetworkResponse<LightAppOuterClass.LightAppList, Result.BaseError>

    @GET("/lightapp/apps_by_event")
    suspend fun getLightAppsByEvent(
        @Query("event") type: String
    ): NetworkResponse<LightAppOuterClass.LightAppList, Result.BaseError>
}
