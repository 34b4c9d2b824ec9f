/*
 * Holds one shared OkHttp client and turns Bundle parameters into form bodies and full URLs.
 */
package com.drarotia.launcher.themes.shadow.service.network

import android.os.Bundle
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object PluginNetworkRequestManager {
    /**
     * Interceptors run in the order they are added, so BaseNetInterceptor runs before the logging
     * interceptor, whose NONE level logs nothing. Failed connections are not retried.
     */
    val client = OkHttpClient.Builder()
        .apply {
            retryOnConnectionFailure(false)
            addInterceptor(BaseNetInterceptor())
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            })
        }
        .build()

    // 构建 FormBody
    fun buildFormBody(params: Bundle?): FormBody {
        val builder = FormBody.Builder()
        // Keys with null values and the key "url" are skipped, and every other value is
        // stringified, so {url="/a", id=5} gives the body id=5.
        params?.keySet()?.forEach { key ->
            params.get(key)?.toString()?.let { value ->
                if (key != "url") builder.add(key, value)
            }
        }
        return builder.build()
    }

    // 构建 URL
    fun buildUrl(params: Bundle?, url: String): HttpUrl {
        // The path is concatenated straight onto the base URL; a result OkHttp cannot parse throws
        // IllegalArgumentException.
        val fullUrl = "${ApiConfig.baseUrl}$url"
        val httpUrl = fullUrl.toHttpUrlOrNull()
            ?: throw IllegalArgumentException("Invalid URL")

        // 添加属性
        return with(httpUrl.newBuilder()) {
            // Unlike buildFormBody, every key here, including "url", becomes a query parameter.
            params?.keySet()?.forEach { key ->
                params.get(key)?.toString()?.let { value ->
                    addQueryParameter(key, value)
                }
            }
            build()
        }
    }
}
