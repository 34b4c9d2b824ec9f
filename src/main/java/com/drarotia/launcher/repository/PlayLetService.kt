/*
 * Declares the short-video backend endpoints as Retrofit suspend functions. PlayLetRepository gets
 * a working implementation of them through ApiClient.createService. Each call returns a
 * NetworkResponse, which holds either the typed success body or a Result.BaseError, so callers
 * branch on the result rather than catching HTTP failures. GET endpoints send their arguments as
 * URL query parameters. The form-encoded POSTs send @Field values. The two batch deletes send an
 * ArrayMap as the request body through the configured converter. Paged lists always take page and
 * page_size together.
 */
package com.drarotia.launcher.repository

import androidx.collection.ArrayMap

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.ShortPlay

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PlayLetService {

    /**
     * 获取分类列表
     */
    @GET("/short_video/category")
    suspend fun getCategoryList(): NetworkResponse<ShortPlay.ShortVideoCategoryList, Result.BaseError>

    /**
     * 上报播放事件
     */
    @FormUrlEncoded
    @POST("/short_video/track_play")
    suspend fun reportTrackPlay(
        @Field("video_id") videoId: Int,
        @Field("episode_no") episodeNo: Int,
        @Field("duration") duration: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取追剧列表
     */
    @GET("/short_video/subscribe/list")
    suspend fun getSubscribeList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoSubscribeList, Result.BaseError>

    /**
     * 获取vip购买历史
     */
    @GET("/short_video/order/list")
    suspend fun getVipOrderList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoVipOrderList, Result.BaseError>

    /**
     * 获取推荐短剧
     */
    @GET("/short_video/suggestions")
    suspend fun getSuggestList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("keyword") keyword: String? = null,
        @Query("video_id") videoId: Int? = null,
        @Query("scene") scene: String
    ): NetworkResponse<ShortPlay.ShortVideoSuggestions, Result.BaseError>

    /**
     * 创建vip支付二维码
     */
    @FormUrlEncoded
    @POST("/short_video/vip/product/qrcode")
    suspend fun createVipPayQrcode(
        @Field("product_id") productId: Int
    ): NetworkResponse<ShortPlay.ShortVideoVipPayInfo, Result.BaseError>

    /**
     * 订阅或取消订阅短剧
     */
    @FormUrlEncoded
    @POST("/short_video/subscribe")
    suspend fun updateSubscribe(
        @Field("video_id") videoId: Int,
        @Field("is_subscribe") isSubscribe: Boolean
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取热播榜
     */
    @GET("/short_video/hot")
    suspend fun getHotRanking(): NetworkResponse<ShortPlay.ShortVideoHotRanking, Result.BaseError>

    /**
     * 获取vip商品列表
     */
    @GET("/short_video/vip/products")
    suspend fun getVipProducts(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoVipProductList, Result.BaseError>

    /**
     * 获取播放记录列表
     */
    @GET("/short_video/track_play/list")
    suspend fun getTrackPlayList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoTrackPlayList, Result.BaseError>

    /**
     * 获取短剧的集数列表
     */
    @GET("/short_video/episodes")
    suspend fun getEpisodes(
        @Query("video_id") videoId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoEpisodeList, Result.BaseError>

    /**
     * 获取短剧推荐列表
     */
    @GET("/short_video/recommend")
    suspend fun getRecommend(
        @Query("category_id") categoryId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<ShortPlay.ShortVideoRecommend, Result.BaseError>

    /**
     * 获取播放器配置
     */
    @GET("/short_video/player/config")
    suspend fun getPlayerConfig(): NetworkResponse<ShortPlay.ShortVideoPlayerConfig, Result.BaseError>

    /**
     * 批量删除订阅
     */
    @POST("/short_video/subscribe/batch_delete")
    suspend fun deleteSubscribeBatch(
        @Body body: ArrayMap<String, List<Int>>
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取短剧信息
     */
    @GET("/short_video/detail")
    suspend fun getDetail(
        @Query("video_id") videoId: Int
    ): NetworkResponse<ShortPlay.ShortVideoDetail, Result.BaseError>

    /**
     * 批量删除播放记录
     */
    @POST("/short_video/track_play/batch_delete")
    suspend fun deleteTrackPlayBatch(
        @Body body: ArrayMap<String, List<Int>>
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取首页推荐列表
     */
    @GET("/short_video/recommend/home")
    suspend fun getHomeRecommend(): NetworkResponse<ShortPlay.ShortVideoCategoryRecommend, Result.BaseError>

    /**
     * 获取短剧单集信息
     */
    @GET("/short_video/episode/detail")
    suspend fun getEpisodeDetail(
        @Query("video_id") videoId: Int,
        @Query("episode_no") episodeId: Int
    ): NetworkResponse<ShortPlay.ShortVideoEpisode, Result.BaseError>

    /**
     * 获取vip支付状态
     */
    @GET("/short_video/vip/product/qrcode/status")
    suspend fun getVipPayStatus(
        @Query("order_sn") orderSn: String
    ): NetworkResponse<ShortPlay.ShortVideoVipPayStatus, Result.BaseError>

    /**
     * 获取短剧列表
     */
    @GET("/short_video/list")
    suspend fun getVideoList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("category_id") categoryId: Int? = null,
        @Query("keyword") keyword: String? = null,
    ): NetworkResponse<ShortPlay.ShortVideoList, Result.BaseError>
}
