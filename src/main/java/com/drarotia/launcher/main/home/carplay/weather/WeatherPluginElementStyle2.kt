/*
 * Shows a weather card in a car-play panel, fed by a WeatherViewModel scoped to the host activity.
 * Once the view is attached, an observer on the view model's weather data calls update(). update()
 * switches between a normal layout and an exception layout, based on location permission and
 * whether data arrived. Event-bus handlers react to permission, network and retry events by
 * starting location or by toggling the same two layouts.
 */
package com.drarotia.launcher.main.home.carplay.weather

import com.drarotia.launcher.base.extensions.loadAsset
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginWeatherStyle2Binding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class WeatherPluginElementStyle2(context: Context) : CarPlayPluginElement(context) {

    private val binding: LayoutCarPlayPluginWeatherStyle2Binding
    private val weatherViewModel: WeatherViewModel
    private var permissionRequested = false
    /**
     * Held as a single instance so onAttachedToWindow can remove it before adding it again, which
     * keeps repeated attaches from stacking observers.
     */
    private val weatherObserver = Observer<Weather.WeatherInfo?> { update(it) }

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_car_play_plugin_weather_style2, this, false)
        addView(view)
        binding = LayoutCarPlayPluginWeatherStyle2Binding.bind(view)
        // Scoping to the activity means every element in the same activity shares one
        // WeatherViewModel. Any other context makes construction fail at once.
        if (context is FragmentActivity) {
            // 关联activity
            weatherViewModel = ViewModelProvider(context).get(WeatherViewModel::class.java)
        } else {
            throw IllegalArgumentException("Context is not an instance of FragmentActivity")
        }
    }

    override fun isMusicPlugin(): Boolean = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner in the view tree, nothing is observed and the card stays as
        // inflated.
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            weatherViewModel.weather.removeObserver(weatherObserver)
            weatherViewModel.weather.observe(lifecycleOwner, weatherObserver)
        }
    }

    private fun update(info: Weather.WeatherInfo?) {
        // Data is shown only when permission is granted and info is non-null. Granted permission
        // with null info falls to the exception layout.
        if (WeatherViewModel.isLocationGranted() && info != null) {
            visible(binding.normal)
            gone(binding.exception)
            gone(binding.permission)
            binding.position.text = info.city ?: ""
            binding.weatherInfo.text = info.weatherName ?: ""
            // For example, a temperature of 23 renders as "23°", and null gives empty text.
            binding.temperature.text = info.temperature?.let{ "$it°" } ?: ""
            binding.weatherBg.loadAsset("icon/weather/carplay/style2/${findImageFile(info.weatherTypeValue)}")
        } else {
            gone(binding.normal)
            visible(binding.exception)
            val permission = binding.permission
            // This text is set even when permission is granted and only the data is missing.
            binding.position.text = context.getString(R.string.weather_permission_location)
            if (!WeatherViewModel.isLocationGranted()) {
                visible(permission)
                permission.setOnClickListener {
                    // A throttled tap returns before anything changes.
                    if (isThrottled(500L)) return@setOnClickListener
                    // Setting this flag here stops onPermissionChange from starting location
                    // again.
                    permissionRequested = true
                    weatherViewModel.requestLocation()
                }
            } else {
                // Invisible rather than gone, so the button keeps its space in the layout.
                invisible(permission)
            }
            binding.unknownWeatherBg.loadAsset("icon/weather/carplay/style2/$defaultImageFile")
        }
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // The flag makes this path one-shot: location starts here at most once, and never after a
        // user tap.
        if (PermissionEvent.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            weatherViewModel.startLocation()
        }
    }

    /**
     * A sticky subscription also receives the last posted event when registering.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        CommonScope.mainScope().launch {
            // Connectivity is checked one second after the event. If the device is connected but
            // "key_privacy_show" is false, nothing changes.
            delay(1000L)
            if (!NetworkUtils.isConnected()) {
                gone(binding.normal)
                visible(binding.exception)
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                visible(binding.normal)
                gone(binding.exception)
                weatherViewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        // Unlike onPermissionChange, this ignores permissionRequested and always starts location.
        weatherViewModel.startLocation()
    }
}
