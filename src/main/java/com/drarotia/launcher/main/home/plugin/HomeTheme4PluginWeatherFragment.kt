/*
 * Shows a weather card on the home screen from the activity-scoped WeatherViewModel's weather
 * LiveData, picking one of three states on each update: location permission missing, no weather
 * data, or full weather data. EventBus events start location fetches. A permission event starts
 * one at most per fragment instance through locationRequested, a retry event always starts one,
 * and a sticky network event waits a second and then either shows a network hint or starts
 * location. initViews calls onPermissionChange directly, so the first attempt does not wait for an
 * event.
 */
package com.drarotia.launcher.main.home.plugin

import com.drarotia.launcher.base.extensions.loadAsset
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4PluginWeatherBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class HomeTheme4PluginWeatherFragment : BaseFragment() {
    /**
     * Inflated on first use and returned from onCreateView; every later access reaches the same
     * views.
     */
    private val bindingLazy by lazy {
        LayoutFragmentHomeTheme4PluginWeatherBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so fragments of the same activity share one weather state.
     */
    private val viewModelLazy = activityViewModels<WeatherViewModel>()
    val viewModel by viewModelLazy

    /**
     * Set by the first automatic start or by a tap on the permission button, after which
     * onPermissionChange no longer starts location.
     */
    var locationRequested = false

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme4_plugin_weather

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingLazy.root
    }

    override fun initViews() {
        viewModel.weather.observe(viewLifecycleOwner, Observer(::update))
        // Covers the case where PermissionEvent.canRequestPermission is already true before any
        // event is posted.
        onPermissionChange(EventPermissionCanRequest())
        // Made invisible rather than hidden so the layout keeps its space; update shows or hides
        // it again later.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                bindingLazy.permission.invisible()
            }
        }
    }

    private fun update(weatherInfo: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $weatherInfo")
        bindingLazy.run {
            // Checked before the data, so even stored weather is not shown without location
            // permission.
            if (!WeatherViewModel.isLocationGranted()) {
                temperature.hide()
                permission.show()
                icon.hide()
                current.text = getString(R.string.weather_permission_location)
                location.text = requireContext().getString(R.string.unknown)
                permission.setOnClickListener {
                    // Taps rejected by isThrottled(500) are dropped, so a quick double tap
                    // requests location once.
                    if (isThrottled(500)) {
                        return@setOnClickListener
                    }
                    locationRequested = true
                    viewModel.requestLocation()
                }
                return
            }
            if (weatherInfo == null) {
                temperature.hide()
                permission.hide()
                icon.loadAsset("icon/weather/0.png")
                icon.show()
                current.text = requireContext().getString(R.string.str_unknow_weather)
                location.text = requireContext().getString(R.string.unknown)
                return
            }
            temperature.show()
            permission.hide()
            icon.show()
            location.text = weatherInfo.city.orEmpty()
            current.text = weatherInfo.weatherName.orEmpty()
            // A temperature of "23" shows as "23℃"; a null temperature leaves the text empty.
            temperature.text = (weatherInfo.temperature?.let { "$it℃" }).orEmpty()
            // Uses the first forecast entry. A high of "27.8" is truncated to 27; an unparsable
            // value becomes an empty string, and a missing forecast clears the text.
            maxMin.text = weatherInfo.forecastList?.getOrNull(0)?.let {
                getString(
                    R.string.weather_max_min, it.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                    it.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                )
            }.orEmpty()
            // The weather type picks the asset, e.g. type 3 loads icon/weather/3.png; 0.png is the
            // placeholder used for no data and for no network.
            icon.loadAsset("icon/weather/" + weatherInfo.weatherTypeValue + ".png")
        }
    }

    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        fun showViews() {
            bindingLazy.run {
                temperature.hide()
                permission.hide()
                icon.loadAsset("icon/weather/0.png")
                icon.show()
                current.text = requireContext().getString(R.string.pls_check_network_setting)
                location.text = requireContext().getString(R.string.unknown)
            }
        }

        // Runs on CommonScope, not the view lifecycle, so isAdded and view are checked before
        // views are touched. Location starts only when connected and the key_privacy_show
        // preference is true.
        CommonScope.scope().launch {
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                if (isAdded && view != null) showViews()
            } else {
                if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    viewModel.startLocation()
                }
            }
        }
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // Both conditions must hold; after the first start, later events do nothing for this
        // instance.
        if (PermissionEvent.canRequestPermission && !locationRequested) {
            locationRequested = true
            viewModel.startLocation()
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        // Ignores locationRequested and the permission flag, so every retry event starts location.
        viewModel.startLocation()
    }
}
