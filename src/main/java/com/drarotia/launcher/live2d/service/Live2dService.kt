/*
 * Declares the Retrofit endpoints for listing, viewing, trying, buying and applying Live2D items.
 * Each suspend call returns a NetworkResponse, so a caller gets either the parsed body or a
 * Result.BaseError and branches on which one it received.
 */
package com.drarotia.launcher.live2d.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Live2D
import com.sf.base.Result
import com.sf.base.Theme
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Live2dService {

    /**
     * Paging is passed as the page and page_size query parameters, scoped by theme_id.
     */
    @GET("/live2d/list")
    suspend fun getLive2dList(
        @Query("theme_id") themeId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Live2D.Live2dList, Result.BaseError>

    /**
     * Takes the same parameters as getLive2dList but calls the mine path.
     */
    @GET("/live2d/mine/list")
    suspend fun getMineLive2dList(
        @Query("theme_id") themeId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Live2D.Live2dList, Result.BaseError>

    @GET("/live2d/detail")
    suspend fun getLive2dDetail(
        @Query("theme_id") themeId: Int,
        @Query("id") live2dId: Int
    ): NetworkResponse<Live2D.Live2dDetail, Result.BaseError>

    /**
     * The map is sent as the request body, and the response is a full Live2dDetail.
     */
    @POST("/live2d/trial")
    suspend fun requestTrial(
        @Body params: Map<String, Int>
    ): NetworkResponse<Live2D.Live2dDetail, Result.BaseError>

    @GET("/live2d/order/list")
    suspend fun getLive2dOrderList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Live2D.Live2dOrderList, Result.BaseError>

    /**
     * The order id is a String here, unlike the Int ids elsewhere, and the result reuses
     * Theme.PayStatus.
     */
    @GET("/live2d/pay/status")
    suspend fun getPayStatus(
        @Query("order_id") orderId: String
    ): NetworkResponse<Theme.PayStatus, Result.BaseError>

    /**
     * Uses a GET even though it takes the item and pay scheme ids and returns a Theme.PayUrl.
     */
    @GET("/live2d/order/gen")
    suspend fun createPayUrl(
        @Query("theme_id") themeId: Int,
        @Query("id") live2dId: Int,
        @Query("pay_scheme_id") paySchemeId: Int
    ): NetworkResponse<Theme.PayUrl, Result.BaseError>

    @POST("/live2d/use")
    suspend fun useLive2d(
        @Body params: Map<String, Int>
    ): NetworkResponse<Live2D.Live2dDetail, Result.BaseError>

}
