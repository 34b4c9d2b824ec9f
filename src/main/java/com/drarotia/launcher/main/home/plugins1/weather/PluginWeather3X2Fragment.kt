/*
 * Shows a 3x2 home-screen weather card driven by the activity-scoped WeatherViewModel. The card
 * shows a location-permission prompt, an empty default, or the city, condition, temperature and
 * today's high and low, depending on the weather LiveData and the location permission. EventBus
 * handlers for permission, network and retry events call startLocation on the shared view model.
 * The network handler swaps the card for a network-error layout, and permissionRequested stops a
 * second location start after an automatic or user-triggered request.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import com.drarotia.launcher.base.extensions.loadAsset
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.ActionRunnable
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather3x2Binding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class PluginWeather3X2Fragment : BaseFragment() {

    /**
     * Inflated once per fragment instance with no parent, so every onCreateView returns this same
     * root view.
     */
    val binding by lazy {
        LayoutFragmentPluginWeather3x2Binding.bind(
            layoutInflater.inflate(
                R.layout.layout_fragment_plugin_weather3x2,
                null,
                false
            )
        )
    }

    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Set to true by the first automatic start or a tap on the permission prompt, so a later
     * EventPermissionCanRequest does not start location again.
     */
    private var permissionRequested: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        if (PermissionEvent.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.startLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume, so the network-error image follows a day/night switch made while
        // the card was hidden.
        binding.imNetExc.setBackgroundResource(if (ThemeService.getInstance().isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }

    /**
     * Sticky, so a network event posted before this fragment subscribed is still delivered once it
     * registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Connectivity is read only after this one-second wait.
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                binding.today.invisible()
                binding.netExcLy.show()

            } else {
                if (NetworkUtils.isConnected()) {
                    // When connected but the key_privacy_show preference is false, no view changes
                    // and location is not started.
                    if (SPUtils.getInstance().getBoolean("key_privacy_show", false)){
                        binding.today.show()
                        binding.netExcLy.gone()
                        viewModel.startLocation()
                    }
                }
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        viewModel.startLocation()
    }

    override fun isEventBusEnabled() = true
    override fun initViews() {
        viewModel.weather.observe(viewLifecycleOwner) {
            LogUtils.d("WeatherInfo  " + it)
            binding.iconTip.show()
            binding.netExcLy.gone()
            // Permission state is checked before the data, so the prompt wins even when a cached
            // weather value exists.
            if (!WeatherViewModel.isLocationGranted()) {
                binding.today.show()
                binding.location.text = getString(R.string.weather_permission_location)
                binding.permission.show()
                binding.permission.setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    permissionRequested = true
                    viewModel.requestLocation()
                }
                binding.icon.loadAsset("icon/weather/0.png")
            } else {
                // Granted but no data yet: the card shows the default icon with no tip icon and no
                // permission button.
                if (it == null) {
                    binding.today.show()
                    binding.permission.gone()
                    binding.iconTip.invisible()
                    binding.icon.loadAsset("icon/weather/0.png")
                } else {
                    binding.today.show()
                    binding.permission.gone()
                    binding.location.text = it.city ?: ""
                    binding.current.text = it.weatherName ?: ""
                    // For example, a temperature of "23" is shown as "23°", and a null temperature
                    // leaves the text empty.
                    binding.temperature.text = it.temperature?.plus("°") ?: ""
                    // Only the first forecast entry is used: high "28.6" becomes 28 through
                    // toFloatOrNull and toInt, an unparseable value becomes an empty argument, and
                    // an empty or null list clears the text.
                    binding.maxMin.text = it.forecastList?.getOrNull(0)?.let { forecast ->
                        getString(
                            R.string.weather_max_min,
                            forecast.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                            forecast.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                        )
                    } ?: ""
                    // The asset name comes straight from weatherTypeValue, so a value of 7 loads
                    // icon/weather/7.png.
                    binding.icon.loadAsset("icon/weather/${it.weatherTypeValue}.png")
                }
            }

        }
        // Runs the permission check once at setup, without waiting for an event.
        onPermissionChange(EventPermissionCanRequest())
        viewModel.loading.observe(viewLifecycleOwner) {
            // A false value does not bring the button back; only the weather observer shows it
            // again.
            if (it) {
                binding.permission.gone()
            }
        }

        // 字体
        val themeBean = SkinService.getInstance3().themeBean
        if (themeBean is Theme2Bean) {
            // With no land or port bean, the typeface is null, and a TextView then uses its
            // default typeface.
            val typeface = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.fontTypeface
            } else {
                themeBean.portBean?.fontTypeface
            }
            binding.temperature.typeface = typeface
            binding.current.typeface = typeface
            binding.location.typeface = typeface
            binding.permission.typeface = typeface
            binding.netException.typeface = typeface
        }

        binding.root.setOnClickListener {
            // Taps within 500 ms of an earlier throttled call are dropped; otherwise pendingAction
            // runs if it is set.
            if (!isThrottled(500)) {
                pendingAction?.invoke()
            }
        }
        binding.root.post(ActionRunnable(this, 19))
    }

    companion object {
        const val NO_INDEX = 0
    }
}
