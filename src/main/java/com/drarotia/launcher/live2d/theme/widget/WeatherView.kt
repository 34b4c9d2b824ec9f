/*
 * Shows the temperature and a weather icon, with live date and weekday labels, inside a
 * lifecycle-aware view. Attaching registers the two label observers on the time service and starts
 * a weather fetch, and detaching removes the observers. The fetch asks for location permission and
 * then takes a cached system location, or else a one-off AMap fix. It saves non-zero coordinates
 * in SharedPreferences, falls back to the stored ones, and queries the weather service on the io
 * scope before posting the result to the UI thread.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.api.constant.ApiConfig
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.ViewLive2dWeatherBinding
import com.drarotia.launcher.main.home.carplay.weather.findImageFile
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.system.SystemService
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class WeatherView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * The binding is inflated into this view at construction and is internal so that the label
     * observers can write its text views.
     */
    internal val binding = ViewLive2dWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The argument order picks the observer mode: context first updates the date label, and
     * weatherView first updates the weekday label.
     */
    private val dateObserver = WeatherLabelObserver(context, this)
    private val weekObserver = WeatherLabelObserver(this, context)

    /**
     * Returns the coordinate string saved by an earlier successful fetch. SPUtils returns an empty
     * string when the key is missing.
     */
    fun getLatitude(): String = SPUtils.getInstance().getString("plugin-latitude")

    fun getLongitude(): String = SPUtils.getInstance().getString("plugin-longitude")

    @SuppressLint("SetTextI18n")
    fun getWeatherInfo() {
        // Wraps the callback-based permission request in a coroutine that resumes true when access
        // is granted and false when it is denied.
        suspend fun requestLocationPermission() = suspendCancellableCoroutine<Boolean> { continuation ->
            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        continuation.resume(true)
                    }

                    override fun onDenied() {
                        continuation.resume(false)
                    }
                })
                .request()
        }

        CommonScope.io.launch {
            // Without the permission, the fetch stops silently and leaves the labels as they were.
            if (!requestLocationPermission()) {
                return@launch
            }

            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Tries the cached GPS fix, then the network fix, then the passive fix, and keeps the
            // first non-null one. No new system fix is requested here.
            var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                if (location == null) {
                    location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                }
            }

            // Ask AMap for a fix only when the system has no cached location
            val fLocation = if (location != null) {
                null
            } else {
                AMapLocationClient.updatePrivacyShow(App.getInstance(), true, true)
                AMapLocationClient.updatePrivacyAgree(App.getInstance(), true)
                val locationClient = AMapLocationClient(App.getInstance())
                // The finally block destroys the client whether the wait ends with a fix, ends
                // with null, or is cancelled.
                try {
                suspendCancellableCoroutine<AMapLocation?> { continuation ->
                    var times = 0
                    locationClient.setLocationListener(object : AMapLocationListener {
                        // A callback with errorCode 0 resumes with that fix. Each failure
                        // increments times before the check, so five failures keep waiting and the
                        // sixth resumes with null.
                        override fun onLocationChanged(loc: AMapLocation) {
                            if (loc.errorCode == 0) {
                                locationClient.stopLocation()
                                continuation.resume(loc)
                            } else if (++times > 5) {
                                // Give up after more than five failed callbacks
                                locationClient.stopLocation()
                                continuation.resume(null)
                            }
                        }
                    })
                    locationClient.startLocation()
                }
                } finally {
                    locationClient.onDestroy()
                }
            }

            // A system location takes precedence over the AMap result. Only a non-zero value is
            // saved and used; zero falls back to the stored string.
            val longitude = if (location != null) {
                if (location.longitude != 0.0) location.longitude.also {
                    SPUtils.getInstance().put("plugin-longitude", it.toString())
                }.toString() else getLongitude()
            } else if (fLocation != null) {
                if (fLocation.longitude != 0.0) fLocation.longitude.also {
                    SPUtils.getInstance().put("plugin-longitude", it.toString())
                }.toString() else getLongitude()
            } else {
                getLongitude()
            }

            // Latitude follows the same precedence and zero rule on its own, so one coordinate can
            // be fresh while the other comes from storage.
            val latitude = if (location != null) {
                if (location.latitude != 0.0) location.latitude.also {
                    SPUtils.getInstance().put("plugin-latitude", it.toString())
                }.toString() else getLatitude()
            } else if (fLocation != null) {
                if (fLocation.latitude != 0.0) fLocation.latitude.also {
                    SPUtils.getInstance().put("plugin-latitude", it.toString())
                }.toString() else getLatitude()
            } else {
                getLatitude()
            }

            // This branch is reached when a coordinate had no usable fix and nothing was stored
            // before. The user sees a toast, and no weather request is made.
            if (longitude.isEmpty() || latitude.isEmpty()) {
                ToastUtils.showShort(context.getString(R.string.location_fetch_failed))
                return@launch
            }

            val uuid = DeviceUtils.getUniqueDeviceId()
            // The device id is sent with the coordinates. A null result is treated below as a
            // failed fetch.
            val info = ApiClient.create(ToolsService::class.java).getWeather(
                longitude, latitude, uuid
            ).invokeWithToast()

            // View.post moves the label and icon updates onto the UI thread, because this
            // coroutine runs on the io scope.
            post {
            if (info != null) {
                binding.temperature.text = "${info.temperature}°"
                val imageFileName = findImageFile(info.weatherTypeValue)
                // The icon URL joins the image host, a weather folder, the home theme name and the
                // file chosen for the weather type value.
                val imageUrl = "${ApiConfig.imageHost}/weather/${ServiceShortcuts.homeThemeName(HomeThemeService)}${File.separator}$imageFileName"
                binding.weatherIcon.load(imageUrl)
            } else {
                binding.temperature.text = "--"
                binding.weatherIcon.setImageResource(R.drawable.icon_weather_error)
            }
            }
        }
    }

    override fun init() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observers are bound with this view as the lifecycle owner and are added on every
        // attach, paired with their removal in onDetachedFromWindow.
        SystemService.instance.timeService.dateLiveData.observe(this@WeatherView, dateObserver)
        SystemService.instance.timeService.weekDay.observe(this@WeatherView, weekObserver)
        // Each attach starts a fresh fetch, including a new permission request.
        getWeatherInfo()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        SystemService.instance.timeService.dateLiveData.removeObserver(dateObserver)
        SystemService.instance.timeService.weekDay.removeObserver(weekObserver)
    }
}
