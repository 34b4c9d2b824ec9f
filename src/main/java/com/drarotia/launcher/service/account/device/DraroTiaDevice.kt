/*
 * Identifies the device to a backend and caches the token it issues. buildDeviceInfo gathers build
 * fields, app version, signature MD5, screen size, density and the channel into a DeviceInfo.
 * getDeviceToken sends that info through a blocking registerDevice call, but only when SPUtils
 * holds no token, and then saves the returned accessToken. init runs that lookup on a CommonScope
 * coroutine so callers need not block.
 */
package com.drarotia.launcher.service.account.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.meituan.android.walle.WalleChannelReader
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.DeviceService
import com.drarotia.launcher.base.extensions.screenHeight
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.bean.DeviceInfo
import kotlinx.coroutines.launch

object DraroTiaDevice {

    /**
     * Read once, on first access. Any exception from the Walle reader, or a null channel, falls
     * back to "default".
     */
    val channel: String by lazy {
        kotlin.runCatching {
            WalleChannelReader.getChannel(App.app)
        }.getOrNull() ?: "default"
    }

    @JvmName("channelOf")
    fun getChannel(): String = channel

    fun buildDeviceInfo(): DeviceInfo {
        return DeviceInfo(
            androidID = DeviceUtils.getAndroidID(),
            md5 = AppUtils.getAppSignaturesMD5().getOrNull(0),
            versionCode = kotlin.runCatching { AppUtils.getAppVersionCode().toString() }.getOrNull().orEmpty(),
            versionName = kotlin.runCatching { AppUtils.getAppVersionName()  }.getOrNull().orEmpty(),
            bluetoothMac = DeviceUtils.getMacAddress(),
            brand = Build.BRAND,
            device = Build.DEVICE,
            display = Build.DISPLAY,
            hardware = Build.HARDWARE,
            model = Build.MODEL,
            os = "Android",
            product = Build.PRODUCT,
            resolution = "${screenWidth(App.app)}x${screenHeight(App.app)}",
            sdk_version = Build.VERSION.SDK_INT.toString(),
            serial = kotlin.runCatching {
                    // Read by reflection inside runCatching, so a missing or inaccessible field
                    // yields null instead of throwing.
                    Build::class.java.getField("SERIAL").get(null)?.toString()
                }.getOrNull(),
            system_version = Build.VERSION.RELEASE,
            uuid = DeviceUtils.getUniqueDeviceId(),
            channel = channel,
            dpi = App.app.baseContext.let {
                (it.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .let { wm ->
                        DisplayMetrics().apply { wm.defaultDisplay.getMetrics(this) }
                    }
            }.densityDpi.toString(),
            manufacturer = Build.MANUFACTURER
        )
    }

    fun init() {
        CommonScope.getScope().launch {
            getDeviceToken()
        }
    }

    @Synchronized
    fun getDeviceToken(): String? {
        var token: String? = SPUtils.getInstance().getString("key_sf_car_device_token")
        if (token.isNullOrEmpty()) {
            kotlin.runCatching {
                val ref = ApiClient.createService(DeviceService::class.java).registerDevice(
                    buildDeviceInfo()
                ).execute()
                // On an unsuccessful response or a thrown exception nothing is stored, so the next
                // call retries the registration.
                if (ref.isSuccessful) {
                    token = ref.body()?.accessToken
                    SPUtils.getInstance().put("key_sf_car_device_token", token)
                }
            }
        }
        return token
    }
}
