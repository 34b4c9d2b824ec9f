/*
 * Declares the Retrofit API for themes: browsing goods and topics, the user's owned themes and
 * orders, ordering and payment status, trials and activation, file downloads, desktop plugins and
 * their placement, lock screens and wallpapers. Most calls are suspend functions that return
 * NetworkResponse with Result.BaseError. The download instead returns a raw Response, so the
 * caller reads the streamed body itself. Several actions exist twice on one path, once as a
 * form-encoded variant with typed fields and once taking a caller-built RequestBody, and the
 * caller picks which encoding to send. Trial, use-goods and default-theme calls answer with a
 * CompressedPackageUrl, while downloadThemeFile takes a whole URL instead of a path on this API.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.drarotia.launcher.themes.draggable.model.data.BatchThemePluginRequest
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

interface ApiThemeService {
    @GET("/theme/default")
    suspend fun getDefaultTheme(): NetworkResponse<Theme.CompressedPackageUrl, Result.BaseError>

    /**
     * All three query values are required Ints, so each request carries page, page_size and
     * topic_id.
     */
    @GET("/theme/list")

    suspend fun getThemeList(

        @Query("page") page: Int,

        @Query("page_size") page_size: Int,

        @Query("topic_id") topic_id: Int,

    ): NetworkResponse<Theme.ThemeGoodsList, Result.BaseError>

    @GET("/theme/topic/list")
    suspend fun getThemeTopicList(@Query("type") type:Int):NetworkResponse<Theme.TopicList,Result.BaseError>

    @GET("/theme/new_count")
    suspend fun getNewThemeCount(): NetworkResponse<Theme.NewCount, Result.BaseError>

    @GET("/theme/mine/list")
    suspend fun getMineThemeList(
        @Query("page") page: Int,
        @Query("page_size") page_size: Int,
    ): NetworkResponse<Theme.MineThemeList, Result.BaseError>

    @POST("/theme/mine/del")
    suspend fun deleteMineTheme(@Body body: RequestBody): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @GET("/theme/order/list")
    suspend fun getThemeOrderList(

        @Query("page") page: Int,

        @Query("page_size") page_size: Int,

    ): NetworkResponse<Theme.OrderList, Result.BaseError>

    /**
     * The Kotlin parameter order_id is sent under the goods_id query key, and the reply carries a
     * PayUrl; getThemePayStatus later takes an order id as a String.
     */
    @GET("/theme/order/gen")
    suspend fun generateThemeOrder(

        @Query("goods_id") order_id: Int,
        @Query("pay_scheme_id") pay_scheme_id: Int

    ): NetworkResponse<Theme.PayUrl, Result.BaseError>

    @GET("/theme/pay/status")
    suspend fun getThemePayStatus(@Query("order_id") order_id: String): NetworkResponse<Theme.PayStatus, Result.BaseError>

    /**
     * Shares the /theme/trial path with startThemeTrial below. This variant sends the caller-built
     * RequestBody as given, with its own content type, while the other sends a form-encoded id
     * field.
     */
    @POST("/theme/trial")
    suspend fun startThemeTrialWithBody(@Body body: RequestBody): NetworkResponse<Theme.CompressedPackageUrl, Result.BaseError>

    @FormUrlEncoded
    @POST("/theme/trial")
    suspend fun startThemeTrial(@Field("id") id: Int): NetworkResponse<Theme.CompressedPackageUrl, Result.BaseError>

    @GET("/theme/check_expired")
    suspend fun getExpiredThemes(): NetworkResponse<Theme.ThemeExpiredList, Result.BaseError>

    /**
     * Same pairing as the trial calls: a raw RequestBody here, and a form-encoded id in
     * useThemeGoods on the same /theme/use/goods path.
     */
    @POST("/theme/use/goods")
    suspend fun useThemeGoodsWithBody(@Body body: RequestBody): NetworkResponse<Theme.CompressedPackageUrl, Result.BaseError>

    @FormUrlEncoded
    @POST("/theme/use/goods")
    suspend fun useThemeGoods(@Field("id") id: Int): NetworkResponse<Theme.CompressedPackageUrl, Result.BaseError>

    @Streaming
    @GET
    suspend fun downloadThemeFile(@Url url: String): Response<ResponseBody>

    /**
     * theme_id defaults to null at Kotlin call sites, which keeps it out of the query; null sizes
     * are left out in the same way.
     */
    @GET("/theme/plugin/type/list")
    suspend fun themePluginTypeList(
        @Query("size_w") sizeW: Int?,
        @Query("size_h") sizeH: Int?,
        @Query("theme_id")theme_id: Int? =null,
    ): NetworkResponse<Theme.ThemePluginTypeList, Result.BaseError>

    /**
     * themeId and type are always sent, while null sizes are left out; the reply uses the same
     * UserThemePluginList type as getUserThemePlugins.
     */
    @GET("/theme/plugin/list")
    suspend fun getThemePluginList(
        @Query("theme_id") themeId: Int,
        @Query("type") type: Int,
        @Query("size_w") sizeW: Int?,
        @Query("size_h") sizeH: Int?,
    ): NetworkResponse<Theme.UserThemePluginList, Result.BaseError>

    @GET("/theme/plugin/user/list")
    suspend fun getUserThemePlugins(
        @Query("theme_id") themeId: Int
    ): NetworkResponse<Theme.UserThemePluginList, Result.BaseError>

    /**
     * All four fields are required Ints in the form body. addUserThemePluginWithBody posts to the
     * same path with a caller-built body instead.
     */
    @FormUrlEncoded
    @POST("/theme/plugin/user/add")
    suspend fun addUserThemePlugin(
        @Field("location_x") locationX: Int,
        @Field("location_y") locationY: Int,
        @Field("plugin_id") pluginId: Int,
        @Field("theme_id") themeId: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @POST("/theme/plugin/user/add")
    suspend fun addUserThemePluginWithBody(@Body body: RequestBody): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @POST("/theme/plugin/user/del")
    suspend fun removeUserThemePluginWithBody(@Body body: RequestBody): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * Mirrors addUserThemePlugin, sending the same four form fields to the delete path;
     * removeUserThemePluginWithBody is its raw-body counterpart.
     */
    @FormUrlEncoded
    @POST("/theme/plugin/user/del")
    suspend fun removeUserThemePlugin(
        @Field("location_x") locationX: Int,
        @Field("location_y") locationY: Int,
        @Field("plugin_id") pluginId: Int,
        @Field("theme_id") themeId: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @GET("/theme/detail")
    suspend fun getThemeDetail(@Query("id") id: Int): NetworkResponse<Theme.ThemeGoodsDetail, Result.BaseError>

    @GET("/theme/voice/change")
    suspend fun getThemeVoiceChange():NetworkResponse<Theme.ThemeGoodsDetail, Result.BaseError>

    /**
     * The request object is serialized by the configured converter as the whole body, and the
     * reply is decoded as a UserThemePluginList.
     */
    @POST("/theme/plugin/user/batch_save_with_list")
    suspend fun batchSaveUserThemePlugins(
        @Body request: BatchThemePluginRequest
    ): NetworkResponse<Theme.UserThemePluginList, Result.BaseError>

    /**
     * Sends only the id form field, and success carries no data beyond BaseSuccess.
     */
    @FormUrlEncoded
    @POST("/theme/lock_screen/use")
    suspend fun useLockScreenTheme(@Field("id") id: Int): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    @GET("/theme/lock_screen/use/list")
    suspend fun getLockScreenUseList(): NetworkResponse<Theme.LockScreenUseList, Result.BaseError>

    /**
     * Sets the wallpaper of a theme (type: the wallpaper's kind); the four fields are always sent.
     */
    @FormUrlEncoded
    @POST("/theme/wallpaper/use")
    suspend fun setThemeWallpaper(
        @Field("theme_id") themeId: Int,
        @Field("type") type: Int,
        @Field("is_touch_use") isTouchUse: Boolean,
        @Field("wallpaper_id") wallpaperId: Int
    ): NetworkResponse<Result.BaseSuccess, Result.BaseError>
}
