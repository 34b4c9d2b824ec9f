/*
 * Shows a 4x2 weather widget driven by the activity-shared WeatherViewModel. initViews observes
 * its weather and loading LiveData, applies the theme font and starts location, and update renders
 * each weather emission in one of three layouts: permission prompt, empty or filled. EventBus
 * events also start location: permission availability, a sticky network-state event and a retry
 * event. permissionRequested is shared by the permission button and onPermissionChange, so after
 * either one sets it, onPermissionChange no longer starts location.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import com.drarotia.launcher.base.extensions.loadAsset
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather4x2Binding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class PluginWeather4x2Fragment : BaseFragment() {

    /**
     * Inflated lazily from the fragment's own layoutInflater, so onCreateView returns this same
     * root for the life of the instance.
     */
    val binding by lazy { LayoutFragmentPluginWeather4x2Binding.inflate(layoutInflater) }

    /**
     * Scoped to the activity, so other fragments of that activity get the same weather and loading
     * data.
     */
    private val viewModel: WeatherViewModel by activityViewModels()

    private var permissionRequested = false

    override fun isEventBusEnabled() = true

    /**
     * The permission check comes before the null check, so a missing location grant shows the
     * prompt even when weather data is present. Each call first shows iconTip and hides the
     * network-exception panel.
     */
    private fun update(weather: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $weather")

        binding.iconTip.visible()
        binding.netExcLy.gone()

        when {
            !WeatherViewModel.isLocationGranted() -> {
                binding.today.visible()
                binding.location.text = getString(R.string.weather_permission_location)
                binding.permission.visible()
                binding.permission.setOnClickListener {
                    // Ignores taps that come within 500 ms of the last one.
                    if (isThrottled(500L)) return@setOnClickListener
                    permissionRequested = true
                    viewModel.requestLocation()
                }
                binding.icon.loadAsset("icon/weather/0.png")
            }
            // Only visibility and the icon change here; the location, current and temperature
            // texts keep whatever they last showed.
            weather == null -> {
                binding.today.visible()
                binding.permission.gone()
                binding.iconTip.invisible()
                binding.icon.loadAsset("icon/weather/0.png")
            }
            else -> {
                binding.today.visible()
                binding.permission.gone()
                binding.location.text = weather.city ?: ""
                binding.current.text = weather.weatherName ?: ""
                binding.temperature.text = if (weather.temperature != null) "${weather.temperature}°" else ""
                // Uses the first forecast entry's high and low, parsed as Float and truncated, so
                // "23.7" shows as 23. A value that does not parse becomes an empty string.
                if (weather.forecastList != null && weather.forecastList?.getOrNull(0) != null) {
                    val forecast = weather.forecastList?.getOrNull(0)
                    binding.maxMin.text = getString(R.string.weather_max_min, forecast!!.temperatureHigh.toFloatOrNull()?.toInt() ?: "", forecast.temperatureLow.toFloatOrNull()?.toInt() ?: "")
                } else {
                    binding.maxMin.text = ""
                }
                // The asset name comes from weatherTypeValue, so a value of 3 loads
                // icon/weather/3.png.
                binding.icon.loadAsset("icon/weather/${weather.weatherTypeValue}.png")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // Both conditions must hold, so this starts location at most once per fragment instance.
        if (PermissionEvent.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.startLocation()
        }
    }


    override fun onResume() {
        super.onResume()
        // Read on every resume, so the drawable follows a theme change made while the fragment was
        // paused.
        binding.imNetExc.setBackgroundResource(
            if (ThemeService.getInstance().isDarkNight()) {
                R.drawable.ic_network_exception1
            } else {
                R.drawable.ic_network_exception
            }
        )
    }


    /**
     * Being sticky, the last posted event is also delivered as soon as the fragment registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Connectivity is checked one second after the event. If the device is connected but
            // key_privacy_show is false, nothing changes.
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                binding.today.invisible()
                binding.netExcLy.visible()
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                binding.today.visible()
                binding.netExcLy.gone()
                viewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        viewModel.startLocation()
    }



    override fun initViews() {
        viewModel.weather.observe(viewLifecycleOwner) { update(it) }
        // Called directly once, so startup does not wait for a new event to arrive.
        onPermissionChange(EventPermissionCanRequest())
        viewModel.loading.observe(viewLifecycleOwner) {
            // Hides the permission button while a location or weather load is in progress.
            if (it) binding.permission.gone()
        }

        // 获取字体
        val themeBean = SkinService.getInstance().themeBean
        if (themeBean is Theme2Bean) {
            // Chooses the landscape or portrait font. If that bean is null, the typeface is null.
            val fontTypeface = if (ScreenUtils.isLandscape()) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
            binding.temperature.typeface = fontTypeface
            binding.current.typeface = fontTypeface
            binding.location.typeface = fontTypeface
            binding.permission.typeface = fontTypeface
            binding.netException.typeface = fontTypeface
        }

        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Runs pendingAction only if it is set, with the same 500 ms throttle.
            pendingAction?.invoke()
        }

        // Posted to the view's queue, so location starts after initViews returns.
        binding.root.post { viewModel.startLocation() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
