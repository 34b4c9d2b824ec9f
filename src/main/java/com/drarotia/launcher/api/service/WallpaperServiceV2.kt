/*
 * Version 3 content API for wallpapers and themes. It covers paged and hot lists, ratio and tag
 * categories, theme tags and lists, favourites, complaints, preview and view tracking, designer
 * info, mini-program favourites and VIN binding. Paged calls send page and page_size, except
 * getMiniProgramWallpaperCollectList, which sends pageSize and omits it when null. Every call
 * returns NetworkResponse, so an error reply is decoded into Result.BaseError instead of throwing.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.Wallpapger
import com.drarotia.launcher.main.themestore.report.ComplaintRequest

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * setFavorite sends favorite as a form field in the Boolean's string form (true or false by
 * default), so the same call both adds and removes a favourite. submitComplaint sends a
 * ComplaintRequest object as the body, which relies on the registered converter being able to
 * serialize that class.
 */
interface WallpaperServiceV2 {

    /**
     * Only page, page_size and dynamic are required. ratio, tag, order_by and designer_id default
     * to null and are then omitted. Example: getWallpapers(page = 1, pageSize = 20, dynamic = 0)
     * requests /v3/wallpaper/list?page=1&page_size=20&dynamic=0.
     */
    @GET("/v3/wallpaper/list")
    suspend fun getWallpapers(
        @Query("ratio") ratio: String? = null,
        @Query("tag") tag: String? = null,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("dynamic") dynamic: Int,
        @Query("order_by") orderBy: String? = null,
        @Query("designer_id") designerId: Int? = null
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    /**
     * This call takes no filters, only page and page_size. It decodes the same WallpaperV3List
     * type as getWallpapers, keyword search and the favourite list.
     */
    @GET("/v3/wallpaper/hot")
    suspend fun getHotWallpapers(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    /**
     * 获取壁纸比例分类
     */
    @GET("/v3/wallpaper/aspect-ratios")
    suspend fun getAspectRatios(): NetworkResponse<Wallpapger.SFWallpaperRatioList, Result.BaseError>

    /**
     * 获取壁纸 tag 分类
     */
    @GET("/v3/wallpaper/tags")
    suspend fun getWallpaperTags(): NetworkResponse<Wallpapger.SFWallpaperTypeList, Result.BaseError>

    /**
     * 获取主题标签
     */
    @GET("/v3/theme/tags")
    suspend fun getThemeTags(): NetworkResponse<Wallpapger.SFWallpaperTypeList, Result.BaseError>

    /**
     * 获取主题列表
     */
    @GET("/theme/list")
    suspend fun getThemes(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("topic_id") topicId: String? = null
    ): NetworkResponse<Theme.ThemeGoodsList, Result.BaseError>

    /**
     * 获取收藏列表
     */
    @GET("/v3/favorite/list")
    suspend fun getFavoriteWallpapers(
        @Query("content_type") contentType: String?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    /**
     * 收藏或取消收藏
     */
    @FormUrlEncoded
    @POST("/v3/favorite")
    suspend fun setFavorite(
        @Field("content_id") contentId: String,
        @Field("content_type") contentType: String,
        @Field("favorite") favorite: Boolean,
    ): NetworkResponse<WallpaperStoreOuterClass.FavoriteV3, Result.BaseError>

    /**
     * 提交壁纸投诉
     */
    @POST("/v3/wallpaper/complaints")
    suspend fun submitComplaint(@Body complaintRequest: ComplaintRequest): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取投诉原因选项
     */
    @GET("/v3/wallpaper/complaint-options")
    suspend fun getComplaintOptions(): NetworkResponse<Wallpapger.SFWallpaperComplaintOptionList, Result.BaseError>

    /**
     * 上报预览
     */
    @FormUrlEncoded
    @POST("/v3/wallpaper/track-preview")
    suspend fun trackWallpaperPreview(
        @Field("id") id: String,
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 上报点击
     */
    @FormUrlEncoded
    @POST("/v3/wallpaper/track-view")
    suspend fun trackWallpaperView(
        @Field("id") id: String,
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 获取设计师信息
     */
    @GET("/v3/wallpaper/designer")
    suspend fun getDesignerInfo(
        @Query("designer_id") designerId: Int
    ): NetworkResponse<WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo, Result.BaseError>

    /**
     * 获取小程序收藏
     */
    @GET("/user/mini/favorite/wallpaper")
    suspend fun getMiniProgramWallpaperCollectList(@Query("page") page: Int,@Query("pageSize") pageSize: Int ?= null): NetworkResponse<WallpaperStoreOuterClass.WallpaperV3List, Result.BaseError>

    //绑定设备VIN码
    @FormUrlEncoded
    @POST("/device/bind-vin")
    suspend fun bindVin(
        @Field("vin_code") vinCode: String
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>
}
