/*
 * Retrofit endpoints under /tools, plus /init_config. They cover news, weather, lyric lookup and
 * upload, a car catalogue, app backup and sharing, and a huangli call. The car calls narrow step
 * by step, each by an id query parameter: brand_id for series, series_id for models, and car_id
 * for colours and the compressed model package. App lists go up as one pkgs form field, either to
 * get a share code or to back up, and come back as a Sfgj.AppInfoList through restoreApps or
 * restoreAppsByCode. All calls are suspend functions returning NetworkResponse.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.NewsOuterClass
import com.sf.base.Result
import com.sf.base.Tool
import com.sf.base.Weather
import com.sf.base.Wuxing
import com.sf.base.sfgj.Sfgj

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ToolsService {
    /**
     * 获取新闻列表
     */
    @GET("/tools/news")
    suspend fun getNews(
        @Query("type") type: String,
    ): NetworkResponse<NewsOuterClass.NewsList, Result.BaseError>

    /**
     * 获取天气信息
     */
    @GET("/tools/weather")
    suspend fun getWeather(
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Query("uuid") uuid: String,
    ): NetworkResponse<Weather.WeatherInfo, Result.BaseError>

    /**
     * 歌词上传
     */
    @POST("tools/lyric/upload")
    suspend fun uploadLyric(@Body serialized: RequestBody): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 歌词服务
     */
    @GET("/tools/lyric")
    suspend fun getLyric(
        @Query("name") name: String,
        @Query("author") author: String,
        @Query("album") album: String,
        @Query("duration") duration: String,
        @Query("music_packname") music_packname: String,
    ): NetworkResponse<Tool.LyricInfo, Result.BaseError>

    /**
     * 所有品牌信息
     */
    @GET("/tools/car/brand")
    suspend fun getCarBrands(): NetworkResponse<Tool.CarBrandList, Result.BaseError>

    /**
     * 某品牌系列车型
     */
    @GET("/tools/car/series")
    suspend fun getCarSeries(@Query("brand_id") brand_id: String): NetworkResponse<Tool.CarSeriesList, Result.BaseError>

    /**
     * 某系列所有车型配置
     */
    @GET("/tools/car/model")
    suspend fun getCarModels(@Query("series_id") series_id: String): NetworkResponse<Tool.CarModelList, Result.BaseError>

    /**
     * 某车型所有颜色配置
     */
    @GET("/tools/car/color")
    suspend fun getCarColors(@Query("car_id") car_id: String): NetworkResponse<Tool.CarModelColor, Result.BaseError>

    /**
     * 车模型压缩包信息
     */
    @GET("/tools/car/compressedpackage")
    suspend fun getCarModelCompressedPackage(
        @Query("car_id") car_id: String,
    ): NetworkResponse<Tool.CarModelCompressedPackage, Result.BaseError>

    /**
     * 上传app信息, 返回分享码
     */
    @FormUrlEncoded
    @POST("/tools/apps/code-get")
    suspend fun getAppShareCode(@Field("pkgs") pkgs: String): NetworkResponse<Sfgj.AppShare, Result.BaseError>

    /**
     * 上传app信息, 备份到服务器
     */
    @FormUrlEncoded
    @POST("/tools/apps/backup")
    suspend fun backupApps(@Field("pkgs") pkgs: String): NetworkResponse<Result.BaseSuccess, Result.BaseError>

    /**
     * 恢复app信息, 返回导入的APP列表
     */
    @GET("/tools/apps/restore")
    suspend fun restoreApps(): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    /**
     * 分享码恢复app信息, 返回导入的APP列表
     */
    @GET("/tools/apps/code-restore")
    suspend fun restoreAppsByCode(@Query("code") code: String): NetworkResponse<Sfgj.AppInfoList, Result.BaseError>

    /**
     * 获取当前init配置
     */
    @GET("/init_config")
    suspend fun getInitConfig(): NetworkResponse<Result.InitConfig, Result.BaseError>

    /**
     * 获取黄历
     */
    @GET("/tools/huangli")
    suspend fun getHuangLi(): NetworkResponse<Wuxing.HuangLi, Result.BaseError>



}
