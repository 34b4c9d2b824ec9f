/*
 * Adds auth and device headers to requests aimed at ApiConfig.baseUrl and reacts when those
 * requests come back 401 or 403. intercept first builds the extra headers and proceeds. It then
 * reads any 401/403 body as a protobuf BaseError, using peekBody so the body is not consumed.
 * Recovery runs later on CommonScope, not on this thread. A device-token error drops the saved
 * "key_sf_car_device_token" and calls getDeviceToken again, while other errors log the user out
 * and post EventBackHome. If the body cannot be parsed, both of these run.
 */
package com.drarotia.launcher.api.interceptor

import com.drarotia.launcher.api.constant.ApiConfig
import android.content.res.Configuration
import android.os.Build
import android.util.Base64
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Result
import com.drarotia.launcher.App
import com.drarotia.launcher.base.EventBackHome
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import org.greenrobot.eventbus.EventBus

class BaseNetInterceptor : Interceptor {
    /**
     * The response is returned as it came back even on 401/403, so the caller still sees the
     * failure and only later requests can use recovered credentials.
     */
    override fun intercept(chain: Interceptor.Chain): Response {

        val realChain = chain as RealInterceptorChain
        val original = realChain.request()
        val originalHttpUrl = original.url
        // 仅业务接口域名需要附加请求头并处理 token 失效
        val ret = if (originalHttpUrl.toString().startsWith(ApiConfig.baseUrl) ||
            originalHttpUrl.toString().startsWith(ApiConfig.baseUrl + "/upgrade")
        ) {
            try {

                val requestBuilder = original.newBuilder()
                //获取登录信息的授权码
                val loginInfo = AccountService.getInstance().loginInfoData.value
                val accessToken = loginInfo?.accessToken
                // A non-empty user access token always wins; otherwise the device token is used,
                // except on /device/register, and a null device token leaves the request without
                // Authorization.
                if (!accessToken.isNullOrEmpty()) {
                    requestBuilder.addHeader("Authorization", "Bearer $accessToken")
                } else {
                    if (originalHttpUrl.encodedPath != "/device/register") {
                        val deviceToken: String? = DraroTiaDevice.getDeviceToken()
                        if (deviceToken != null) {
                            requestBuilder.addHeader("Authorization", "Bearer $deviceToken")
                        }
                    }
                }

                requestBuilder.addHeader(
                    "Accept",
                    "application/x-protobuf"
                )

                //厂商名以 Base64 编码传递
                val deviceMakeBase64 =
                    Base64.encodeToString(Build.MANUFACTURER.toByteArray(), Base64.NO_WRAP)
                requestBuilder.addHeader("manufacturer", deviceMakeBase64)
                //应用版本号
                val versionCode = runCatching { AppUtils.getAppVersionCode().toString() }.getOrNull()
                requestBuilder.addHeader("app_version_code", versionCode ?: "")
                requestBuilder.addHeader("appid", "YOUR_APP_ID")

                //应用版本名
                val versionName = runCatching { AppUtils.getAppVersionName() }.getOrNull() ?: ""
                requestBuilder.addHeader("app_version_name", versionName)

                //设备渠道号，区分设备渠道
                if (originalHttpUrl.toString().startsWith(ApiConfig.baseUrl + "/upgrade")) {
                    val channelVal: String? = originalHttpUrl.queryParameter("channel")
                    if (channelVal == "zzmsts") {
                        requestBuilder.addHeader("X-Channel", "zzmsts")
                    } else {
                        requestBuilder.addHeader("X-Channel", DraroTiaDevice.getChannel())
                    }
                } else {
                    requestBuilder.addHeader("X-Channel", DraroTiaDevice.getChannel())
                }

                // If reading the configuration throws, the default true sends "1"; landscape and
                // undefined orientation both send "2".
                val orientation = runCatching {
                    App.getInstance().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                }.getOrDefault(true)
                requestBuilder.addHeader("X-Orientation", if (orientation) "1" else "2")
                requestBuilder.addHeader("X-Byd", if (Utils.hasBydSettingsPackage()) "1" else "0")
                // SPUtils getInt returns -1 for a missing key, so "-1" is sent until the value is
                // stored.
                requestBuilder.addHeader(
                    "X-Support-Orientation",
                    SPUtils.getInstance().getInt("KEY_SUPPORT_ORIENTATION").toString()
                )

                val localeStringForHeader = AppLocaleManager.getUserChoice(App.getInstance())
                requestBuilder.addHeader(
                    "Accept-Language",
                    localeStringForHeader
                )

                val request = requestBuilder.build()
                realChain.proceed(request)
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    "BaseNetInterceptor",
                    "intercept url:  $originalHttpUrl",
                    e
                )
                throw e
            }
        } else {
            // Other hosts pass through unchanged and skip the token handling below.
            realChain.proceed(original)
        }
        if (originalHttpUrl.toString().startsWith(ApiConfig.baseUrl) ||
            originalHttpUrl.toString().startsWith(ApiConfig.baseUrl + "/upgrade")
        ) {
            // A body that is malformed or not protobuf makes mergeFrom throw, which leads to
            // onFailure instead of a crash.
            runCatching {
                if (ret.code == 401 || ret.code == 403) {
                    val baseError =
                        Result.BaseError.newBuilder().mergeFrom(ret.peekBody(Long.MAX_VALUE).bytes())
                    val tokenType = baseError.tokenType
                    // Launching on CommonScope lets intercept return at once; the recovery
                    // finishes at some later time.
                    CommonScope.getScope().launch {
                        if (tokenType == Result.TokenType.DEVICE_TOKEN) {
                            // The saved token key is removed before getDeviceToken is called
                            // again, and both steps run on the IO dispatcher.
                            withContext(Dispatchers.IO){
                                SPUtils.getInstance().remove("key_sf_car_device_token")
                                DraroTiaDevice.getDeviceToken()
                            }
                        } else if (ServiceShortcuts.isLoggedIn(AccountService)) {
                            AccountService.getInstance().logout()
                            //登出后通知返回首页
                            EventBus.getDefault().post(EventBackHome())
                        }
                    }
                }
            }.onFailure {
                // When a 401/403 body cannot be parsed, the token type is unknown, so both
                // recoveries run in order: device token reset first, then logout if signed in.
                CommonScope.getScope().launch {
                    withContext(Dispatchers.IO){
                        SPUtils.getInstance().remove("key_sf_car_device_token")
                        DraroTiaDevice.getDeviceToken()
                    }
                    if (ServiceShortcuts.isLoggedIn(AccountService)) {
                        AccountService.getInstance().logout()
                        //登出后通知返回首页
                        EventBus.getDefault().post(EventBackHome())
                    }
                }
            }
        }
        return ret
    }
}
