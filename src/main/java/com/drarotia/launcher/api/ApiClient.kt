/*
 * Builds Retrofit clients on first use and caches each in a companion field, so later calls reuse
 * the same OkHttp client and only create a new service proxy. Every builder targets
 * ApiConfig.baseUrl, wraps results in NetworkResponse and tries the protobuf converter before
 * Gson. The builders differ only in interceptors and timeouts, and none is rebuilt once its field
 * is set.
 */
package com.drarotia.launcher.api

import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.drarotia.launcher.api.constant.ApiConfig
import com.drarotia.launcher.api.interceptor.BaseNetInterceptor
import com.drarotia.launcher.api.service.ApiThemeService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory

class ApiClient {
    companion object {

        /**
         * Backs createService and create; stays null until the first such call.
         */
        private var plainRetrofit: Retrofit? = null
        /**
         * Backs createServiceWithTimeout only.
         */
        private var timeoutRetrofit: Retrofit? = null
        var defaultRetrofit: Retrofit? = null
        private var themeRetrofit: Retrofit? = null
        private var singleRetrofit: Retrofit? = null

        /**
         * Reuses themeRetrofit but calls create on every call, so each call returns a fresh
         * ApiThemeService proxy; its client has only BaseNetInterceptor and OkHttp's default
         * timeouts.
         */
        fun getThemeService(): ApiThemeService {
            if (themeRetrofit == null) {
                val okBuilder = OkHttpClient.Builder().apply {
                    addInterceptor(BaseNetInterceptor())
                }.build()

                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiConfig.baseUrl)
                    client(okBuilder)
                    addCallAdapterFactory(NetworkResponseAdapterFactory())
                    // Retrofit asks converters in the order added: protobuf message types go to
                    // ProtoConverterFactory, and any other body type falls through to Gson.
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create(Gson()))
                }

                themeRetrofit = retrofitBuilder.build()
            }
            return themeRetrofit!!.create(ApiThemeService::class.java)
        }

        fun <T> createServiceWithTimeout(c: Class<T>): T {
            if (timeoutRetrofit == null) {
                val okBuilder = OkHttpClient.Builder().apply {
                    addInterceptor(HttpLoggingInterceptor().apply {
                        // Level NONE makes this interceptor log nothing.
                        level = HttpLoggingInterceptor.Level.NONE
                    })

                    // Raises OkHttp's 10-second defaults to 30 seconds for connecting, reading and
                    // writing.
                    connectTimeout(30L, TimeUnit.SECONDS)
                    readTimeout(30L, TimeUnit.SECONDS)
                    writeTimeout(30L, TimeUnit.SECONDS)

                    // Added after the logger here, while createService adds it first, so the two
                    // clients run these interceptors in opposite order.
                    addInterceptor(BaseNetInterceptor())
                }.build()

                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiConfig.baseUrl)
                    client(okBuilder)
                    addCallAdapterFactory(NetworkResponseAdapterFactory())
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create(Gson()))
                }

                timeoutRetrofit = retrofitBuilder.build()
            }
            return timeoutRetrofit!!.create(c)
        }

        /**
         * 创建 api 请求服务
         */
        fun <T> createService(c: Class<T>): T {
            if (plainRetrofit == null) {
                val okBuilder = OkHttpClient.Builder().apply {
                    addInterceptor(BaseNetInterceptor())
                    addInterceptor(HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.NONE
                    })
                }.build()

                val retrofitBuilder = Retrofit.Builder().apply {
                    baseUrl(ApiConfig.baseUrl)
                    client(okBuilder)
                    addCallAdapterFactory(NetworkResponseAdapterFactory())
                    addConverterFactory(ProtoConverterFactory.create())
                    addConverterFactory(GsonConverterFactory.create(Gson()))
                }

                plainRetrofit = retrofitBuilder.build()
            }
            return plainRetrofit!!.create(c)
        }

        /**
         * createService<Foo>() resolves to createService(Foo::class.java) and shares
         * plainRetrofit.
         */
        inline fun <reified T> createService(): T = createService(T::class.java)

        /**
         * Same as createService, sharing plainRetrofit.
         */
        fun <T> create(c: Class<T>): T = createService(c)
    }
}
