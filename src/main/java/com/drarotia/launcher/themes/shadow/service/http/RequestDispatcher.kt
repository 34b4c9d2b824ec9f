/*
 * Answers integer-coded data requests from theme plugins by running the matching network, service,
 * preference or settings call and returning the answer as bytes through
 * IRequestDataCallback.onDataReceived, tagged with the same dataType. dispatch picks a branch by
 * dataType. Network and other suspend-based work goes through handleRequest or
 * handleRequestCallbackAnyway, which launch a coroutine in the given scope. In-memory reads,
 * preference reads and writes, and action triggers run directly on the caller's thread, each
 * inside its own try/catch. The two helpers differ only on failure: the first stays silent, the
 * second always answers with "error_callback" bytes, and exceptions are logged through
 * SentryLogcatAdapter with the dataType in the message.
 */
package com.drarotia.launcher.themes.shadow.service.http

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.res.ErrorCallbackRunnable
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.business.PluginThemeHelper
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcher.shadow.PluginRepo
import com.drarotia.launcher.shadow.Shadow
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore2
import com.drarotia.launcher.themes.shadow.service.IRequestDataCallback
import com.drarotia.launcher.themes.shadow.service.weather.PluginWeatherService
import com.drarotia.launcher.utils.openUrl
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * des: 请求调度器，用于处理不同类型的数据请求
 */
object RequestDispatcher {

    /**
     * Handler bound to the main looper, created once when the object is first used; only dataType
     * 5 posts to it, so that work runs on the main thread whichever thread called dispatch.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fire-and-forget: returns as soon as the coroutine is launched, so any callback arrives later
     * on whatever thread the scope uses. The caller hears nothing when the provider returns null
     * or throws; branches whose caller must always get a reply use handleRequestCallbackAnyway
     * instead.
     */
    fun handleRequest(
        scope: CoroutineScope = CommonScope.defaultScope(),
        dataType: Int,
        callback: IRequestDataCallback,
        dataProvider: suspend () -> ByteArray?
    ) {
        scope.launch {
            try {
                val data = dataProvider()
                // A null result ends the request with no callback, for example when a branch below
                // finds a required bundle id missing.
                if (data != null) {
                    callback.onDataReceived(dataType, data)
                }
            } catch (e: Exception) {
                // The try covers both the provider and the callback call; the error is only
                // logged, so the caller gets no reply.
                SentryLogcatAdapter.e("RequestDispatcher", "dispatch: $dataType", e)
            }
        }
    }

    /**
     * Same launch as handleRequest, but the caller is always answered: either with the provider's
     * bytes or with the UTF-8 bytes of "error_callback", which the receiver must treat as a
     * failure marker rather than data.
     */
    fun handleRequestCallbackAnyway(
        scope: CoroutineScope = CommonScope.defaultScope(),
        dataType: Int,
        callback: IRequestDataCallback,
        dataProvider: suspend () -> ByteArray?
    ) {
        scope.launch {
            try {
                val data = dataProvider()
                if (data != null) {
                    callback.onDataReceived(dataType, data)
                } else {
                    // Null from the provider is reported exactly like an exception, so the payload
                    // alone cannot tell the receiver "no data" from "request failed".
                    callback.onDataReceived(dataType, "error_callback".encodeToByteArray())
                }
            } catch (e: Exception) {
                callback.onDataReceived(dataType, "error_callback".encodeToByteArray())
                SentryLogcatAdapter.e("RequestDispatcher", "dispatch: $dataType", e)
            }
        }
    }

    /**
     * 根据 type 分发请求
     * @param dataType 数据类型
     * @param callback 回调接口
     */
    fun dispatch(
        dataType: Int,
        callback: IRequestDataCallback,
        bundle: Bundle? = null
    ) {
        // Every request is logged with its bundle. Types without a branch, such as 4, match
        // nothing in the when below and get no reply.
        LogUtils.d("RequestDispatcher dispatch: $dataType $bundle")
        // Codes 0 to 20 serve feature data and actions. 100 to 103 read a preference as Int,
        // Boolean, String or Long, and 110 to 113 write one in the same type order.
        when (dataType) {
            0 -> {
                // This branch calls invoke() where the other network branches call
                // invokeWithToast(); whatever comes back is turned into bytes, and null ends
                // silently.
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        ApiClient.createService(ToolsService::class.java).getHuangLi().invoke()
                            ?.toByteArray()
                    })
            }

            // Types 1, 2, 6 and 15 all call getNews and differ only in the NewsSource. Only 2 and
            // 6 use handleRequestCallbackAnyway, so only those feeds still answer when the request
            // fails.
            1 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        ApiClient.createService(ToolsService::class.java)
                            .getNews(NewsSource.DouYin.source).invokeWithToast()
                            ?.toByteArray()
                    })
            }

            2 -> {
                handleRequestCallbackAnyway(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        ApiClient.createService(ToolsService::class.java).getNews(NewsSource.KuaiShou.source).invokeWithToast()
                            ?.toByteArray()
                    })
            }

            3 -> {
                // Weather is handled entirely by PluginWeatherService, which receives the callback
                // directly; this branch adds no scope and no error handling.
                PluginWeatherService.checkWeather(callback)
            }

            // dispatch returns before the posted runnable executes, so this branch is asynchronous
            // even though it starts no coroutine.
            5 -> {
                // Handled on the main thread
                mainHandler.post(ErrorCallbackRunnable(dataType, 5, callback))
            }

            6 -> {
                handleRequestCallbackAnyway(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        ApiClient.createService(ToolsService::class.java)
                            .getNews(NewsSource.TouTiao.source).invokeWithToast()?.toByteArray()
                    })
            }

            7 -> {
                try {
                    // Reads the controller's current state value synchronously on the caller's
                    // thread and serializes it with Gson, so the JSON shape follows that state
                    // object's fields.
                    val stateDataJson = Gson().toJson(QQMusicCarController.instance.state.value)
                    callback.onDataReceived(dataType, stateDataJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            // No scope is passed, so this runs in CommonScope.defaultScope() rather than the io
            // scope used by the network branches.
            8 -> {
                handleRequest(
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val isMicEnabled = suspendCancellableCoroutine<Boolean> { continuation ->
                            PermissionUtils.permissionGroup("MICROPHONE").callback { isAllGranted, _, _, _ ->
                                continuation.resume(isAllGranted)
                            }.request()
                        }
                        if (isMicEnabled) {
                            "true".encodeToByteArray()
                        } else {
                            "false".encodeToByteArray()
                        }
                    }
                )
            }

            // first() suspends until the store emits its first value. That value is then converted
            // with its own toByteArray, and the stream is not watched any further.
            9 -> {
                handleRequest(
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val goodsDetail =
                            App.instance.getThemeGoodsDetailStore2().data.first()
                        goodsDetail.toByteArray()
                    }
                )
            }

            10 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val carBrandList =
                            ApiClient.createService(ToolsService::class.java).getCarBrands()
                                .invokeWithToast()
                        carBrandList?.toByteArray()
                    }
                )
            }

            // Types 10 to 14 fetch car data step by step: brands, then series by car_brand_id,
            // models by car_series_id, and colors and the compressed model package by car_id. Each
            // step reads its id from the bundle.
            11 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val carBrandId = bundle?.getString("car_brand_id") ?: return@handleRequest null
                        val carSeriesList =
                            ApiClient.createService(ToolsService::class.java).getCarSeries(carBrandId)
                                .invokeWithToast()
                        carSeriesList?.toByteArray()
                    }
                )
            }

            12 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val seriesId = bundle?.getString("car_series_id") ?: return@handleRequest null
                        val carModelList =
                            ApiClient.createService(ToolsService::class.java).getCarModels(seriesId)
                                .invokeWithToast()
                        carModelList?.toByteArray()
                    }
                )
            }

            13 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val carId = bundle?.getString("car_id") ?: return@handleRequest null
                        val carModelColor =
                            ApiClient.createService(ToolsService::class.java).getCarColors(carId)
                                .invokeWithToast()
                        carModelColor?.toByteArray()
                    }
                )
            }

            14 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        val carId = bundle?.getString("car_id") ?: return@handleRequest null
                        val carModelCompressedPackage =
                            ApiClient.createService(ToolsService::class.java).getCarModelCompressedPackage(carId).invokeWithToast()
                        carModelCompressedPackage?.toByteArray()
                    }
                )
            }

            15 -> {
                handleRequest(
                    scope = CommonScope.ioScope(),
                    dataType = dataType,
                    callback = callback,
                    dataProvider = {
                        ApiClient.createService(ToolsService::class.java)
                            .getNews(NewsSource.FANQIENOVEL.source).invokeWithToast()?.toByteArray()
                    }
                )
            }

            16 -> {
                try {
                    // The reply is a JSON object with "notification", the account service's
                    // current notification value, and "currentId", the last read notification id
                    // from preferences. currentId is 0 when that id was never stored.
                    val dataMap = hashMapOf(
                        "notification" to AccountService.instance.notificationData.value,
                        "currentId" to SPUtils.getInstance().getInt("latest_notification_id_read", 0)
                    )
                    val dataJson = Gson().toJson(dataMap)
                    callback.onDataReceived(dataType, dataJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            17 -> {
                try {
                    // "success" is sent only if scheduleLaunches returns without throwing; if it
                    // throws, nothing is sent.
                    StartPlanService.instance.scheduleLaunches()
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            18 -> {
                try {
                    // If the bundle or its "url" key is absent, url!! throws; the catch logs the
                    // error and no reply is sent.
                    val url = bundle?.getString("url")
                    App.instance.openUrl(url!!)
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            19 -> {
                try {
                    // The outer try only covers launching the coroutine; errors inside the
                    // provider are handled by handleRequestCallbackAnyway.
                    handleRequestCallbackAnyway(
                        scope = CommonScope.ioScope(),
                        dataType = dataType,
                        callback = callback,
                        dataProvider = {
                            // No plugin file available: report an error to the caller
                            Shadow.initPluginFile(App.instance)
                                ?: return@handleRequestCallbackAnyway "error_callback".encodeToByteArray()
                            val bean = Shadow.initPluginFile(App.instance) ?: return@handleRequestCallbackAnyway null
                            val upgrade = ApiClient.createService(PluginRepo::class.java)
                                .checkThemeUpgrade(bean.partKey).invokeWithToast()
                            if (upgrade != null) {
                                LogUtils.d("checkThemeUpdate current: ${bean.version}, latest ${upgrade.version}")
                                // Upgrade bytes are sent only when the server version is strictly
                                // greater. For example, installed 3 and server 4 sends the
                                // upgrade. Server 3, or a null upgrade, makes the provider return
                                // null, which handleRequestCallbackAnyway turns into
                                // "error_callback". So that marker here also means "no newer
                                // version".
                                if (upgrade.version > bean.version) {
                                    return@handleRequestCallbackAnyway upgrade.toByteArray()
                                }
                            }
                            null
                        })
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            20 -> {
                try {
                    // With no bundle nothing happens and no reply is sent. A bundle without
                    // "goodsId" yields getInt's default of 0, which is then passed to updateTheme.
                    if (bundle != null) {
                        val themeId = bundle.getInt("goodsId")
                        LogUtils.d("updateTheme $themeId")
                        PluginThemeHelper.updateTheme(themeId)
                        callback.onDataReceived(dataType, "success".encodeToByteArray())
                    }
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            102 -> {
                try {
                    // The read branches need a "key" entry: without it !! throws, the catch logs
                    // and nothing is sent. The reply is a one-entry JSON object; for example, key
                    // "volume" stored as 5 and read via type 100 gives {"volume":5}.
                    val key = bundle?.getString("key")!!
                    val value = SPUtils.getInstance().getString(key)
                    val resultJson = Gson().toJson(hashMapOf(key to value))
                    callback.onDataReceived(dataType, resultJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            100 -> {
                try {
                    val key = bundle?.getString("key")!!
                    // Falls back to 1 when the key isn't stored; the other read branches leave the
                    // default to SPUtils.
                    val value = SPUtils.getInstance().getInt(key, 1)
                    val resultJson = Gson().toJson(hashMapOf(key to value))
                    callback.onDataReceived(dataType, resultJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            103 -> {
                try {
                    val key = bundle?.getString("key")!!
                    val value = SPUtils.getInstance().getLong(key)
                    val resultJson = Gson().toJson(hashMapOf(key to value))
                    callback.onDataReceived(dataType, resultJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            101 -> {
                try {
                    val key = bundle?.getString("key")!!
                    val value = SPUtils.getInstance().getBoolean(key)
                    val resultJson = Gson().toJson(hashMapOf(key to value))
                    callback.onDataReceived(dataType, resultJson.encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            112 -> {
                try {
                    val key = bundle?.getString("key")!!
                    // After the !! on the key succeeds, Kotlin smart-casts bundle to non-null, so
                    // the value is read without ?. in all four write branches.
                    val value = bundle.getString("value")
                    SPUtils.getInstance().put(key, value)
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            110 -> {
                try {
                    val key = bundle?.getString("key")!!
                    // A missing "value" entry stores Bundle's default for the type: 0 here and in
                    // 113, and false in 111.
                    val value = bundle.getInt("value")
                    SPUtils.getInstance().put(key, value)
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            113 -> {
                try {
                    val key = bundle?.getString("key")!!
                    val value = bundle.getLong("value")
                    SPUtils.getInstance().put(key, value)
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }

            111 -> {
                try {
                    val key = bundle?.getString("key")!!
                    val value = bundle.getBoolean("value")
                    // "success" only confirms that put returned without throwing; no value is read
                    // back.
                    SPUtils.getInstance().put(key, value)
                    callback.onDataReceived(dataType, "success".encodeToByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("RequestDispatcher", "dispatch:  $dataType", e)
                }
            }
        }
    }
}
