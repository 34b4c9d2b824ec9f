/*
 * Retrofit calls for VIP membership: the product list by vip_type, the expiry reminder, the
 * benefit comparison text, and QR-code purchase. Buying takes two steps. createVipPurchaseQrcode
 * posts product_id as a form field and returns a User.PurchaseVipResponse, then getVipPayStatus is
 * queried with an order_sn to read a User.PurchaseVipPayStatus.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.User

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In getVipPayStatus the Kotlin parameter is named orderId, but the query key actually sent is
 * order_sn.
 */
interface VipService {

    /**
     * 获取用户vip配置
     */
    @GET("/vip/products")
    suspend fun getVipProducts(
        @Query("vip_type") vip_type: String,
    ): NetworkResponse<User.VipProductList, Result.BaseError>

    /**
     * 获取vip临期提醒
     */
    @GET("/vip/expire/remind")
    suspend fun getVipExpireRemind(): NetworkResponse<User.VipExpireRemind, Result.BaseError>

    /**
     * 获取权益对比
     */
    @GET("/vip/benefits/text")
    suspend fun getVipBenefits(): NetworkResponse<User.BenefitList, Result.BaseError>

    /**
     * 申请扫码支付二维码
     */
    @FormUrlEncoded
    @POST("/vip/product/qrcode")
    suspend fun createVipPurchaseQrcode(
        @Field("product_id") product_id: Int,
    ): NetworkResponse<User.PurchaseVipResponse, Result.BaseError>

    /**
     * 获取扫码支付状态
     */
    @GET("/vip/product/qrcode/status")
    suspend fun getVipPayStatus(
        @Query("order_sn") orderId: String,
    ): NetworkResponse<User.PurchaseVipPayStatus, Result.BaseError>
}
