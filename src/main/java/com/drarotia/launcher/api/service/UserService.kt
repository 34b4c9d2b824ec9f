/*
 * Account calls: WeChat login in two forms, profile and global switch-config reads, notifications
 * by theme_id, sign-in and log upload. Most calls return NetworkResponse. signIn and uploadLog
 * instead return a raw Response<ResponseBody>, so their callers must check the status code and
 * read and close the body themselves, and a network failure is thrown rather than wrapped.
 */
package com.drarotia.launcher.api.service

import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Result
import com.sf.base.Tool
import com.sf.base.User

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

interface UserService {


    /**
     * This GET yields a User.WXMPLoginReq. getWxSessionStatus then checks a session by its
     * session_id and decodes a User.UserToken, the same type loginWithWx returns for a code.
     */
    @GET("/user/login/wx/mp/session")
    suspend fun getWxMpSession(): NetworkResponse<User.WXMPLoginReq, Result.BaseError>

    @GET("/user/login/wx/mp/session/status")
    suspend fun getWxSessionStatus(@Query("session_id") sessionID: String): NetworkResponse<User.UserToken, Result.BaseError>

    //微信登录
    @FormUrlEncoded
    @POST("/user/login/wx")
    suspend fun loginWithWx(
        @Field("code") jsCode: String,
    ): NetworkResponse<User.UserToken, Result.BaseError>

    //获取用户信息
    @GET("/user/profile")
    suspend fun getUserProfile(): NetworkResponse<User.UserInfo, Result.BaseError>

    //签到
    @POST("/activity/app/sign_in")
    suspend fun signIn(
        @Body requestBody: RequestBody
    ): Response<ResponseBody>

    //获取全局开关配置
    @GET("/tools/apps/switch-config")
    suspend fun getSwitchConfig(): NetworkResponse<Tool.GlobalSwitchConfigList, Result.BaseError>

    /**
     * 通知消息
     */
    @GET("/tools/notifications")
    suspend fun getNotifications(@Query("theme_id") theme_id: String): NetworkResponse<Tool.NotificationList, Result.BaseError>

    /**
     * 上传日志文件
     */
    @Headers("Accept: application/json")
    @POST("/log/upload")

    suspend fun uploadLog(@Body requestBody: RequestBody): Response<ResponseBody>



}
