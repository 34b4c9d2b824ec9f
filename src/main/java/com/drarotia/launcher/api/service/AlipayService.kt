/*
 * Declares the Retrofit endpoints for the Alipay card feature: scan-auth info, card auth info by
 * code, popup info, auth submission, Ant Forest and HTML card content sized by width and height,
 * and account bind status. Every method is a suspend call that returns a NetworkResponse holding
 * either the decoded body or a Result.BaseError, so callers branch on the outcome instead of
 * catching HTTP errors.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.AlipayCard
import com.sf.base.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AlipayService {
    @GET("/alipay_card/auth/scan/info")
    suspend fun getAlipayScanAuthInfo(
    ): NetworkResponse<AlipayCard.AlipayCardScanAuthInfo, Result.BaseError>

    @GET("/alipay_card/auth/info")
    suspend fun getAlipayCardAuthInfo(
        @Query("auth_code") authCode: String?
    ): NetworkResponse<AlipayCard.AlipayCardInfoAuthInfo, Result.BaseError>

    /**
     * Retrofit leaves a null query argument out of the URL rather than sending an empty value, so
     * passing null for both requests the bare path; getAlipayCardAuthInfo treats a null authCode
     * the same way.
     */
    @GET("/alipay_card/popup/info")
    suspend fun getAlipayPopupInfo(
        @Query("auth_code") authCode: String?,
        @Query("is_pop") isPop: Boolean?
    ): NetworkResponse<AlipayCard.AlipayCardPopupInfo, Result.BaseError>

    @POST("/alipay_card/auth/submit")
    suspend fun submitAlipayCardAuth(
        @Body params: Map<String, Boolean?>
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @GET("/alipay_card/anforest/info")
    suspend fun getAlipayAntForestInfo(
        @Query("size_w") sizeW: Int,
        @Query("size_h") sizeH: Int
    ): NetworkResponse<AlipayCard.AlipayCardAntForestInfo, Result.BaseError>

    /**
     * Only cardType is required; null sizes are left out of the query, and the reply is decoded
     * into the same AntForestInfo type as getAlipayAntForestInfo.
     */
    @GET("/alipay_card/html/info")
    suspend fun getAlipayHtmlInfo(
        @Query("card_type") cardType: String,
        @Query("size_w") sizeW: Int?,
        @Query("size_h") sizeH: Int?
    ): NetworkResponse<AlipayCard.AlipayCardAntForestInfo, Result.BaseError>

    @GET("/alipay_card/account/bind/status")
    suspend fun getAlipayBindStatus(): NetworkResponse<AlipayCard.AlipayCardBindStatus, Result.BaseError>

}
