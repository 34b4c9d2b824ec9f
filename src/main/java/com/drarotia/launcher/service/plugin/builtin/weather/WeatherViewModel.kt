/*
 * Loads weather for the device's position and publishes it, the loading flag and the located city
 * as LiveData. requestLocation and startLocation obtain location permission, register
 * locationChangeListener with LocationUtils, and queue message 1 on LocationCheckTimer one minute
 * ahead. A usable fix goes straight to requestInner. A zero or missing fix falls back to
 * GaodeLocationUtils, whose cityInfoListener publishes cityInfo and calls requestInnerWithCity.
 * Both request paths share lastRequestTime for a one-second throttle, and both save lat/lng when
 * auto theme is on. retryCount, _loading and _cityInfo are internal so that permission callbacks
 * in this package can write them.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.Manifest
import android.location.Location
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.sf.base.copy
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.main.location.bean.LocationCityInfo
import com.drarotia.launcher.main.location.listener.LocationListener
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.timer.LocationCheckTimer
import com.drarotia.launcher.service.theme.ThemeUtils
import com.drarotia.launcher.service.utils.LocationUtils
import com.drarotia.launcher.service.utils.GaodeLocationUtils
import kotlinx.coroutines.launch

/**
 * Weather is fetched from coordinates, either from a LocationUtils fix or from GaodeLocationUtils city
 * info; the city-info path also publishes cityInfo.
 */
class WeatherViewModel : ViewModel() {
    private val logTag = "WeatherViewModel--TAG"

    /**
     * Preference key that reads true by default, so only the first startLocation call ever shows
     * the permission prompt.
     */
    val firstRequestKey = "KEY_IS_FIRST_REQUEST_LOCATION"

    private val _weather = MutableLiveData<Weather.WeatherInfo?>(null)
    val weather: LiveData<Weather.WeatherInfo?> = _weather

    internal val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    internal val _cityInfo = MutableLiveData<LocationCityInfo?>(null)
    val cityInfo: LiveData<LocationCityInfo?> = _cityInfo

    /**
     * Time in milliseconds of the last accepted weather request, read and written by both
     * requestInner and requestInnerWithCity.
     */
    private var lastRequestTime = 0L

    /**
     * Counts fallbacks to GaodeLocationUtils after unusable fixes and is reset to 0 on each grant.
     * With the <= 2 check, three fallbacks run (0→1, 1→2, 2→3), and the fourth unusable fix stops
     * updates instead.
     */
    internal var retryCount = 0

    fun requestLocation() {
        PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    retryCount = 0
                    _loading.value = true
                    LogUtils.d("permission onGranted-----")
                    LocationUtils.register(callback = locationChangeListener)
                }

                override fun onDenied() {
                    _loading.value = false
                    LogUtils.d("permission onDenied-----")
                }
            }).request()

        // Queued one minute ahead whether permission is granted or not; cityInfoListener removes
        // it once city info has arrived.
        LocationCheckTimer.instance.sendEmptyMessageDelayed(1, 60 * 1000L)
    }

    fun startLocation(){
        val isFirstRequestLocation =
            SPUtils.getInstance().getBoolean(firstRequestKey, true)
        if (isFirstRequestLocation) {
            // The flag is written before the prompt, so later calls skip the prompt even if this
            // one is denied.
            SPUtils.getInstance().put(firstRequestKey, false)
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        retryCount = 0
                        _loading.value = true
                        LogUtils.d("permission onGranted-----")
                        LocationUtils.register(callback = locationChangeListener)
                    }

                    override fun onDenied() {
                        _loading.value = false
                        LogUtils.d("permission onDenied-----")
                    }
                }).request()

        } else {
            // Later calls never prompt. Without an existing grant, only the timer message below is
            // queued.
            if (WeatherViewModel.isLocationGranted()) {
                retryCount = 0
                _loading.value = true
                LogUtils.d("permission onGranted-----")
                LocationUtils.register(callback = locationChangeListener)
            }
        }
        LocationCheckTimer.instance.sendEmptyMessageDelayed(1, 60 * 1000L)
    }


    /**
     * Receives fixes from LocationUtils. A fix with a zero latitude or longitude is treated as
     * unusable.
     */
    private val locationChangeListener = object : LocationUtils.OnLocationChangeListener {
        override fun onLocationChanged(location: Location) {
            // A zero coordinate, as in an empty 0,0 fix, counts as no usable location and falls
            // back to GaodeLocationUtils.
            if (location.latitude == 0.0 || location.longitude == 0.0) {
                if (retryCount <= 2) {
                    retryCount++
                    GaodeLocationUtils.startLocating(cityInfoListener)
                } else {
                    LocationUtils.stopUpdates()
                }
                return
            }
            LocationCheckTimer.onLocationUpdated(location)
            requestInner(location)
            // Updates stop after the first usable fix, so each registration leads to at most one
            // weather request from this path.
            LocationUtils.stopUpdates()
        }

        // Follows the same rules as onLocationChanged, except that the location may be null, which
        // also counts as unusable.
        override fun onLocationUnavailable(location: Location?) {
            LogUtils.d("$logTag,getLastKnownLocation____" + location)

            if (location == null || location.latitude == 0.0 || location.longitude == 0.0) {
                if (retryCount <= 2) {
                    retryCount++
                    GaodeLocationUtils.startLocating(cityInfoListener)
                } else {
                    LocationUtils.stopUpdates()
                }
                return
            }
            LocationCheckTimer.onLocationUpdated(location)
            requestInner(location)
            LocationUtils.stopUpdates()
        }
    }

    /**
     * 高德定位结果回调参数
     */
    internal val cityInfoListener: LocationListener = object : LocationListener {
        override fun onLocationSuccess(cityInfo: LocationCityInfo) {
            if (LogUtil.enabled) {
                LogUtil.logChunked(
                    Log.ERROR,
                    logTag,
                    "高德定位成功-----onLocationSuccess:$cityInfo"
                )
            }
            // TextUtils.isEmpty is also true for null, so past this line both coordinates are
            // non-empty. The !! in requestInnerWithCity relies on this check.
            if (TextUtils.isEmpty(cityInfo.latitude) || TextUtils.isEmpty(cityInfo.longitude)) return
            ThemeUtils.setFlag(false)
            LocationCheckTimer.cityInfo = cityInfo
            // The pending timer message is removed only when the timer now holds city info and
            // message 1 is still queued.
            LocationCheckTimer.instance.let { handler ->
                if (LocationCheckTimer.hasCityInfo() && handler.hasMessages(1)) {
                    handler.removeMessages(1)
                }
            }
            _cityInfo.value = cityInfo
            requestInnerWithCity(cityInfo)

        }

        // A failure is only logged; loading, cityInfo and weather keep their current values.
        override fun onLocationFailed(error: String) {
            if (LogUtil.enabled) {
                LogUtil.logChunked(Log.ERROR, logTag, "高德定位失败-----onLocationError:$error")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops LocationUtils updates when the view model is cleared, so locationChangeListener
        // receives no more fixes after that.
        LocationUtils.stopUpdates()
    }

    /**
     * get weather data
     */
    private fun requestInner(location: Location) {
        LogUtils.d("requestInner___")
        val currentTime = System.currentTimeMillis()
        // A call within 1000 ms of the last accepted one is dropped; for example, a last request
        // at 10_000 and a call at 10_600 gives 600 < 1000, so it returns. The time is recorded
        // before the network call, so a failed request still blocks the following second.
        if (currentTime - lastRequestTime < 1_000L) return
        lastRequestTime = currentTime
        val deviceId = DeviceUtils.getUniqueDeviceId()
        viewModelScope.launch {
            ApiClient.create(ToolsService::class.java).getWeather(
                location.longitude.toString(),
                location.latitude.toString(),
                deviceId,
            ).invokeWithToast()?.let {
                // A null result from invokeWithToast leaves the previous weather in place, and the
                // coordinates below are still saved.
                _weather.value = it
            }
            // Coordinates are saved as strings under "lat" and "lng", and only while auto theme is
            // on.
            if ( ThemeUtils.isAutoTheme())
            {
                SPUtils.getInstance().put("lat",  location.latitude.toString())
                SPUtils.getInstance().put("lng",  location.longitude.toString())
            }


        }
    }

    /**
     * get weather data
     */
    private fun requestInnerWithCity(cityInfo: LocationCityInfo) {
        LogUtils.d("requestInner___")
        val currentTime = System.currentTimeMillis()
        // This uses the same throttle and shared timestamp as requestInner, so a Gaode result
        // within a second of a LocationUtils request is dropped, and the reverse also holds.
        if (currentTime - lastRequestTime < 1_000L) return
        lastRequestTime = currentTime
        val deviceId = DeviceUtils.getUniqueDeviceId()
        viewModelScope.launch {
            val response = ApiClient.create(ToolsService::class.java).getWeather(
                cityInfo.longitude!!,
                cityInfo.latitude!!,
                deviceId,
            )
            LogUtils.d("weather info result___")
            // The weather is republished as a copy whose city is replaced by the district when the
            // district is non-empty; otherwise the server's city name is kept.
            response.invokeWithToast()?.let { weatherInfo ->
                _weather.value = weatherInfo.copy {
                    if (!TextUtils.isEmpty(cityInfo.district)) {
                        city = cityInfo.district!!
                    }
                }
            }
            if ( ThemeUtils.isAutoTheme())
            {
                // The raw coordinate strings from the city info are stored as they are, while
                // requestInner converts Double values with toString.
                SPUtils.getInstance().put("lat",  cityInfo.latitude)
                SPUtils.getInstance().put("lng",  cityInfo.longitude)
            }
        }
    }

    companion object {
        /**
         * Checks the fine and coarse location permissions together; startLocation uses this to
         * decide whether to register without prompting.
         */
        fun isLocationGranted() = PermissionUtils.isGranted(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
