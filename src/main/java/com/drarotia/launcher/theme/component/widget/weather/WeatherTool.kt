/*
 * Keeps a shared LiveData of weather info up to date by running a refresh loop that schedules
 * itself again. checkWeather cancels any running job and starts a new one that checks or requests
 * location permission, then hands off to getWeatherInfo. getWeatherInfo resolves coordinates from
 * the last known system fix, else a one-shot AMap fix, else values cached in SPUtils. It then
 * fetches the weather, posts the result, waits, and calls checkWeather(true) for the next round.
 * retryCount carries over between rounds and chooses between a quick retry and the normal
 * five-minute wait.
 */
package com.drarotia.launcher.theme.component.widget.weather

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Weather
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.theme.component.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object WeatherTool {
    /**
     * The current refresh coroutine; each checkWeather cancels it first, so starting a new round
     * always replaces the old one.
     */
    private var weatherJob: Job? = null
    /**
     * Consecutive null weather results; success resets it to 0, and it caps fast retries at 3.
     */
    private var retryCount = 0
    /**
     * Receives null whenever permission is missing, no coordinates can be found, or the fetch
     * returns null.
     */
    val weatherInfo = MutableLiveData<Weather.WeatherInfo?>()

    /**
     * With automatic true, permission is only checked silently; with false, the system request is
     * shown and a denial produces a toast.
     */
    fun checkWeather(automatic: Boolean) {
        weatherJob?.cancel()
        weatherJob = CommonScope.scope().launch {
            if (automatic) {
                // 自动模式下只检查权限，不主动申请权限
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    getWeatherInfo()
                } else {
                    weatherInfo.postValue(null)
                }
            } else {
                // 向系统申请定位权限，权限开启后获取天气信息
                val granted = suspendCancellableCoroutine { continuation ->
                    PermissionUtils.permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                        .callback(object : PermissionUtils.SimpleCallback {
                            // Exactly one of these callbacks resumes the suspended coroutine, so
                            // the launch block waits here for the user's answer.
                            override fun onGranted() {
                                continuation.resume(true)
                            }

                            override fun onDenied() {
                                continuation.resume(false)
                            }
                        }).request()
                }
                if (!granted) {
                    ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.location_permission_not_granted))
                    weatherInfo.postValue(null)
                } else {
                    getWeatherInfo()
                }
            }
        }
    }

    /**
     * Resolves coordinates, fetches weather, posts it, then schedules the next round through
     * checkWeather(true).
     */
    private suspend fun getWeatherInfo() {
        var systemLocation: Location? = null
        var amapLocation: AMapLocation? = null
        val locationManager =
            App.getInstance().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Tries GPS, then network, then passive last-known fixes; these return stored fixes
        // without starting location updates and may all be null.
        systemLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        if (systemLocation == null) {
            systemLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (systemLocation == null) {
                systemLocation =
                    locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
            }
        }
        if (systemLocation == null) {
            // The privacy flags are set before the client is constructed, and the AMap client is
            // created only when the system has no fix at all.
            AMapLocationClient.updatePrivacyShow(App.getInstance(), true, true)
            AMapLocationClient.updatePrivacyAgree(App.getInstance(), true)
            val locationClient = AMapLocationClient(App.getInstance())
            // The finally block destroys the client even if the coroutine is cancelled while
            // waiting for a fix.
            amapLocation = try {
                suspendCancellableCoroutine<AMapLocation?> { continuation ->
                var errorCount = 0
                locationClient.setLocationListener(object : AMapLocationListener {
                    override fun onLocationChanged(location: AMapLocation) {
                        // errorCode 0 marks a usable fix, so updates are stopped and that location
                        // is returned.
                        if (location.errorCode == 0) {
                            locationClient.stopLocation()
                            continuation.resume(location)
                        } else {
                            // 定位失败超过 5 次后放弃
                            if (++errorCount > 5) {
                                locationClient.stopLocation()
                                continuation.resume(null)
                            }
                        }
                    }
                })
                locationClient.startLocation()
                }
            } finally {
                locationClient.onDestroy()
            }
        }

        // A coordinate of exactly 0.0 counts as invalid and falls back to the cached string; a
        // valid value is stored as a string under the same key it is read from.
        val longitude = if (systemLocation != null) {
            // 优先使用系统定位，其次使用高德定位，定位成功后保存缓存
            // 都没有有效结果时，使用上次定位成功的结果
            if (systemLocation.longitude != 0.0) {
                systemLocation.longitude.toString().apply {
                    SPUtils.getInstance().put("plugin-longitude", this)
                }
            } else {
                SPUtils.getInstance().getString("plugin-longitude")
            }
        } else if (amapLocation != null) {
            if (amapLocation.longitude != 0.0) {
                amapLocation.longitude.toString().apply {
                    SPUtils.getInstance().put("plugin-longitude", this)
                }
            } else {
                SPUtils.getInstance().getString("plugin-longitude")
            }
        } else {
            SPUtils.getInstance().getString("plugin-longitude")
        }

        val latitude = if (systemLocation != null) {
            if (systemLocation.latitude != 0.0) {
                systemLocation.latitude.toString().apply {
                    SPUtils.getInstance().put("plugin-latitude", this)
                }
            } else {
                SPUtils.getInstance().getString("plugin-latitude")
            }
        } else if (amapLocation != null) {
            if (amapLocation.latitude != 0.0) {
                amapLocation.latitude.toString().apply {
                    SPUtils.getInstance().put("plugin-latitude", this)
                }
            } else {
                SPUtils.getInstance().getString("plugin-latitude")
            }
        } else {
            SPUtils.getInstance().getString("plugin-latitude")
        }

        // An empty value here means no source produced a coordinate and nothing was cached
        // earlier.
        if (longitude.isEmpty() || latitude.isEmpty()) {
            ToastUtils.showShort(AppLocaleManager.getTopContext().getString(R.string.failed_to_get_location))
            weatherInfo.postValue(null)
            return
        }
        val deviceId = DeviceUtils.getUniqueDeviceId()
        val weather = ApiClient.createService(ToolsService::class.java).getWeather(
            longitude,
            latitude,
            deviceId
        ).invoke()
        weatherInfo.postValue(weather)
        // With no observers, cancelling the job makes the next delay throw, so the loop stops
        // before reaching checkWeather.
        if (!weatherInfo.hasObservers()) {
            weatherJob?.cancel()
        }
        if (weather != null) {
            retryCount = 0
        }
        // For example, after a first failure retryCount goes from 0 to 1 and the retry comes in 5
        // s. Once it reaches 3, further failures wait 5 minutes until a success resets the count.
        if (weather == null && retryCount < 3) {
            retryCount++
            delay(5_000)
        } else {
            delay(5 * 60 * 1000L)
        }
        // Starts the next round in automatic mode, so later rounds never prompt for permission
        // again.
        checkWeather(true)
    }
}
