/*
 * Wallpaper store API: paged store listings and detail, ratio and type categories, the user's own
 * wallpapers, paid ordering, usage, trials and file download. Purchase is a GET on
 * /wallpaper_store/order/gen that returns a Theme.PayUrl, followed by getPayStatus with an
 * order_id. useWallpaperGoods and requestWallpaperTrial both post a caller-built RequestBody and
 * decode the same WallpaperStoreResource type. downloadFile is @Streaming with an absolute @Url,
 * so the body is not buffered in memory and the caller must read and close it; a network failure
 * there is thrown rather than wrapped.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.Wallpapger

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Paging keys differ between calls. getWallpaperStoreList and getMiniProgramWallpaperList send
 * pageSize, while getMyWallpaperStoreList sends only page and the static and dynamic lists send
 * size. A null pageSize, or any other nullable query value, is omitted from the URL.
 */
interface WallpaperApiService {

    /**
     * Any null value among hot, ratio, type and category is left out of the query string entirely
     * rather than sent empty.
     */
    @GET("/wallpaper_store/list")
    suspend fun getWallpaperStoreList(
        @Query("hot") hot: String?,
        @Query("ratio") ratio: String?,
        @Query("type") type: String?,
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreList, Result.BaseError>

    /**
     * This call hits the same /wallpaper_store/list path as getWallpaperStoreList, but sends
     * topic_id and no pageSize. ratio may be null and is then omitted.
     */
    @GET("/wallpaper_store/list")
    suspend fun getWallpaperStoreListByTopic(
        @Query("topic_id") topic_id: Int,
        @Query("page") page: Int,
        @Query("ratio") ratio: String?,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreList, Result.BaseError>

    /**
     * The parameter named order_id is sent under the goods_id key, as it also is in
     * createWallpaperOrder.
     */
    @GET("/wallpaper_store/detail")
    suspend fun getWallpaperStoreDetail(
        @Query("id") id: String,
        @Query("goods_id") order_id: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreDetail, Result.BaseError>

    /**
     * 获取壁纸比例分类
     */
    @GET("/wallpaper/ratio")
    suspend fun getWallpaperRatios(): NetworkResponse<Wallpapger.SFWallpaperRatioList, Result.BaseError>

    /**
     * 获取壁纸类型分类
     */
    @GET("/wallpaper/type")
    suspend fun getWallpaperTypes(): NetworkResponse<Wallpapger.SFWallpaperTypeList, Result.BaseError>

    /**
     * 获取静态壁纸列表
     */
    @GET("/wallpaper/mine/static/list")
    suspend fun getStaticWallpapers(@Query("size") size: Int): NetworkResponse<Wallpapger.SFWallPapgerList, Result.BaseError>

    /**
     * 获取动态壁纸列表
     */
    @GET("/wallpaper/mine/dynamic/list")
    suspend fun getDynamicWallpapers(@Query("size") size: Int): NetworkResponse<Wallpapger.SFWallPapgerList, Result.BaseError>

    /**
     * 获取我的壁纸列表
     */
    @GET("/wallpaper_store/mine/list")
    suspend fun getMyWallpaperStoreList(
        @Query("page") page: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.MineWallpaperStoreList, Result.BaseError>

    /**
     * 创建壁纸订单
     */
    @GET("/wallpaper_store/order/gen")
    suspend fun createWallpaperOrder(
        @Query("id") id: String,
        @Query("goods_id") order_id: Int,
        @Query("pay_scheme_id") pay_scheme_id: Int,
    ): NetworkResponse<Theme.PayUrl, Result.BaseError>

    /**
     * 查询订单状态
     */
    @GET("/wallpaper_store/pay/status")
    suspend fun getPayStatus(@Query("order_id") order_id: String): NetworkResponse<Theme.PayStatus, Result.BaseError>

    /**
     * 删除我的壁纸
     */
    @FormUrlEncoded
    @POST("/wallpaper/mine/delete")
    suspend fun deleteMyWallpaper(@Field("wallpaper_id") id: String): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 使用壁纸
     */
    @POST("/wallpaper_store/use/goods")
    suspend fun useWallpaperGoods(@Body body: RequestBody): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreResource, Result.BaseError>

    /**
     * 请求壁纸体验版
     */
    @POST("/wallpaper_store/trial")
    suspend fun requestWallpaperTrial(@Body body: RequestBody): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreResource, Result.BaseError>

    /*
    * 小程序上传壁纸
    * */
    @GET("/user/mini/upload/wallpaper")
    suspend fun getMiniProgramWallpaperList(@Query("page") page: Int,@Query("pageSize") pageSize: Int ?= null): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    /**
     * 文件下载
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
