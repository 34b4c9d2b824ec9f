/*
 * Fetches weather for the device's position and passes the response text to a caller's callback.
 * checkWeather launches a coroutine on CommonScope. The coroutine first suspends until the
 * location permission request reports granted or denied. It then runs an AMap location client
 * until a fix with a zero error code arrives or too many other results come in. Coordinates from a
 * fix are saved through the private SPUtils helpers at the end of the file, so a later failed fix
 * can reuse the last saved pair. The pair and a device id are sent to ToolsService.getWeather, and
 * a non-null reply reaches the callback as bytes.
 */
package com.drarotia.launcher.themes.shadow.service.weather

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.themes.shadow.service.IRequestDataCallback
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object PluginWeatherService {

    @JvmStatic
    fun checkWeather(callback: IRequestDataCallback) {
        CommonScope.scope().launch {
            val isGrant = suspendCancellableCoroutine<Boolean> { cont ->
                PermissionUtils.permission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ).callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        cont.resume(true)
                    }

                    override fun onDenied() {
                        cont.resume(false)
                    }
                }).request()
            }

            // A denied permission ends the coroutine quietly: there is no location attempt, no
            // toast and no callback call.
            if (!isGrant) return@launch

            // Both privacy flags are set for the application instance before the client is
            // constructed.
            AMapLocationClient.updatePrivacyShow(App.getInstance(), true, true)
            AMapLocationClient.updatePrivacyAgree(App.getInstance(), true)
            val client = AMapLocationClient(App.getInstance())
            // Resumes with the first result whose m is 0, or with null once more than five other
            // results have arrived; client.stopLocation() is called before either resume.
            val locationResult = suspendCancellableCoroutine<AMapLocation?> { cont ->
                var count = 0
                client.setLocationListener { location ->
                    if (location.errorCode == 0) {
                        client.stopLocation()
                        cont.resume(location)
                    } else if (++count > 5) {
                        // give up after several failed location attempts
                        client.stopLocation()
                        cont.resume(null)
                    }
                }
                // The listener is attached before startLocation, so the first reported result is
                // never missed.
                client.startLocation()
            }
            // This line runs only after the listener has resumed the coroutine, and by then
            // stopLocation has already been called on the client.
            client.onDestroy()
            val deviceId = DeviceUtils.getUniqueDeviceId()
            // A coordinate is used and saved only when it is non-zero; a missing or zero
            // reading falls back to the saved value.
            val lng = locationResult?.takeIf { it.longitude != 0.0 }?.let {
                rememberLongitude("${it.longitude}")
                "${it.longitude}"
            } ?: getLongitude()
            val lat = locationResult?.takeIf { it.latitude != 0.0 }?.let {
                rememberLatitude("${it.latitude}")
                "${it.latitude}"
            } ?: getLatitude()
            // SPUtils.getString without a default gives an empty string for a key that was never
            // saved. So this catches a failed fix on a device where no fix has ever been stored,
            // and the user is told by toast.
            if (lng.isEmpty() || lat.isEmpty()) {
                ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.location_fetch_failed))
                return@launch
            }
            val remote = ApiClient.createService(ToolsService::class.java).getWeather(lng, lat, deviceId)
                .invokeWithToast()
            // A null reply leaves the callback uncalled.
            remote?.let {
                try {
                    // The reply string is sent as UTF-8 bytes with the type argument 3. Any
                    // exception from the callback is caught and logged, so it does not reach the
                    // coroutine scope.
                    callback.onDataReceived(3, (remote).toByteArray())
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(
                        "PluginWeatherService", "checkWeather: "
                    )
                }
            }
        }
    }

}

/**
 * The getters read the same keys the remember functions write. The values are the string form of
 * the double, e.g. a longitude of 116.4 is stored as "116.4".
 */
private fun getLatitude(): String = SPUtils.getInstance().getString("plugin-latitude")

private fun getLongitude(): String = SPUtils.getInstance().getString("plugin-longitude")

private fun rememberLatitude(latitude: String) {
    SPUtils.getInstance().put("plugin-latitude", latitude)
}

private fun rememberLongitude(longitude: String) {
    SPUtils.getInstance().put("plugin-longitude", longitude)
}
