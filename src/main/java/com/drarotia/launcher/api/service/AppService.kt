/*
 * Declares the Retrofit API for the app catalogue: app lists, details, recommendations, rankings,
 * theme app icons, plugin wallpapers and statistics upload. Most calls return NetworkResponse with
 * Result.BaseError. getAppActivity and postAppStatistics return a raw Response<ResponseBody>
 * instead, which leaves status checks and body parsing to the caller. Some paths serve two methods
 * with different parameters: /app/list is queried by title or by order, and /app/detail by app_id
 * or by package_name.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Theme
import com.sf.base.sfgj.Sfgj
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppService {
    /**
     * The JSON headers are fixed on this GET. The raw Response does not throw on a non-2xx status,
     * so the caller checks it and parses the body.
     */
    @GET("/app/v2/activity")
    @Headers(value = ["Accept: application/json", "Content-Type: application/json"])
    suspend fun getAppActivity(): Response<ResponseBody>

    /**
     * A null title is left out of the query, while type and page are always sent.
     */
    @GET("/app/list")
    suspend fun getAppList(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("title") title: String?
    ): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/related")
    suspend fun getRelatedApps(
        @Query("app_id") appId: String
    ): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/essential")
    suspend fun getEssentialApps(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/recommend")
    suspend fun getRecommendApps(
        @Query("type") type: String
    ): NetworkResponse<Sfgj.AppRecommendList, Result.BaseError>

    @GET("/theme/plugin/wallpaper/list")
    suspend fun getThemePluginWallpapers(
        @Query("plugin_id") pluginId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): NetworkResponse<Theme.ThemePluginWallpaperList, Result.BaseError>

    @GET("/app/detail")
    suspend fun getAppDetail(
        @Query("app_id") appId: String
    ): NetworkResponse<Sfgj.AppInfo, Result.BaseError>

    /**
     * All package names travel in the single pkgs form field, so the caller joins them into one
     * string.
     */
    @FormUrlEncoded
    @POST("/app/list_by_pkgs")
    suspend fun getAppsByPackages(
        @Field("pkgs") pkgs: String
    ): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/tops")
    suspend fun getHotApps(): NetworkResponse<Sfgj.HotApps, Result.BaseError>

    @GET("/app/ranking")
    suspend fun getAppRanking(): NetworkResponse<Sfgj.AppRankingList, Result.BaseError>

    /**
     * Same path as getAppList, but a null order is left out of the query.
     */
    @GET("/app/list")
    suspend fun getOrderedAppList(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("order") order: String?
    ): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    @GET("/app/detail")
    suspend fun getAppDetailByPackage(
        @Query("package_name") pkName: String
    ): NetworkResponse<Sfgj.AppInfo, Result.BaseError>

    @GET("/theme/app_icons")
    suspend fun getThemeAppIcons(
        @Query("theme_id") themeId: Int
    ): NetworkResponse<Theme.ThemeAppIconList, Result.BaseError>

    /**
     * This POST carries its arguments in the query string rather than in a form or JSON body, and
     * a success body is decoded as Any.
     */
    @POST("/theme/plugin/wallpaper/use")
    suspend fun useThemePluginWallpaper(
        @Query("plugin_id") pluginId: Int,
        @Query("wallpaper_id") wallpaperId: Int
    ): NetworkResponse<Any, Result.BaseError>

    /**
     * The Content-Type header here overrides the media type of the passed RequestBody, so the body
     * is sent as application/json whatever it was built with.
     */
    @Headers(value = ["Accept: application/json", "Content-Type: application/json"])
    @POST("/app/statistics")
    suspend fun postAppStatistics(@Body body: RequestBody): Response<ResponseBody>
}
