/*
 * Shows a weather card on the Theme2 home screen, with the weather held in a WeatherViewModel that
 * this fragment shares with its activity. The weather and loading LiveData feed update() and the
 * permission prompt, while EventBus events for permission, network state and location retries
 * trigger startLocation(). The locationRequested flag is shared by the permission-event handler
 * and the prompt's click listener, so the automatic start runs only while that flag is still
 * false. Network state switches the card between the weather views and a network-exception layout,
 * and the current skin's font is applied when the views are set up.
 */
package com.drarotia.launcher.main.home.plugin

import com.drarotia.launcher.base.extensions.loadAsset
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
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
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginWeatherBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class HomeTheme2PluginWeatherFragment : BaseFragment() {

    /**
     * Inflated on first access and kept for the fragment's lifetime, so every onCreateView call
     * returns the same root view.
     */
    private val binding: LayoutFragmentHomeTheme2PluginWeatherBinding by lazy {
        LayoutFragmentHomeTheme2PluginWeatherBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the activity, so other fragments of the same activity see the same location and
     * weather state.
     */
    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Once true, onPermissionChange no longer starts location; both that handler and the prompt
     * click set it.
     */
    private var locationRequested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme2_plugin_weather

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // Both conditions must hold: the global permission flag allows a request, and no request
        // was made yet from this fragment.
        if (PermissionEvent.canRequestPermission && !locationRequested) {
            locationRequested = true
            viewModel.startLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume so the icon follows a day/night change made while the fragment
        // was hidden.
        binding.imNetExc.setBackgroundResource(
            if (ThemeService.getInstance().isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception
        )
    }

    /**
     * Sticky, so the last posted network event is also delivered as soon as the fragment
     * registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Connectivity is checked one second after the event, not at the moment it arrives.
            delay(1000L)
            if (!NetworkUtils.isConnected()) {
                // Invisible rather than gone, so the card keeps its space while the exception
                // layout shows.
                binding.today.invisible()
                binding.netExcLy.visible()
            } else {
                // When online but the privacy flag is false, nothing changes and location is not
                // started.
                if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    binding.today.visible()
                    binding.netExcLy.gone()
                    viewModel.startLocation()
                }
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        viewModel.startLocation()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        viewModel.weather.observe(
            viewLifecycleOwner,
            Observer { weather ->
                update(weather)
            }
        )
        // Runs the permission check once at view setup instead of waiting for the first event.
        onPermissionChange(EventPermissionCanRequest())

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            // Only a true value hides the prompt; false leaves it as update() set it.
            if (it) {
                binding.permission.gone()
            }
        })

        // Apply the theme font, if the current skin is a Theme2 skin
        val theme = SkinService.getInstance().currentTheme
        if (theme is Theme2Bean) {
            // A missing land or port bean gives a null typeface, which leaves the views with the
            // default font.
            val typeface: Typeface? = if (ScreenUtils.isLandscape()) {
                theme.landBean?.fontTypeface
            } else {
                theme.portBean?.fontTypeface
            }
            binding.temperature.typeface = typeface
            binding.current.typeface = typeface
            binding.location.typeface = typeface
            binding.permission.typeface = typeface
            binding.netException.typeface = typeface
        }
    }

    /**
     * Checks run in order: location permission first, then missing data, and only then the full
     * render.
     */
    private fun update(info: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $info")
        val iconTip = binding.iconTip
        val maxMin = binding.maxMin
        val location = binding.location
        val icon = binding.icon
        val today = binding.today
        val permission = binding.permission

        iconTip.visible()
        binding.netExcLy.gone()

        if (!WeatherViewModel.isLocationGranted()) {
            today.visible()
            location.text = getString(com.drarotia.launcher.R.string.weather_permission_location)
            permission.visible()
            permission.setOnClickListener {
                // Clicks within 500 ms of the last accepted one are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                locationRequested = true
                viewModel.requestLocation()
            }
            // Returns before the weather fields are written, so they keep whatever text they had.
            icon.loadAsset("icon/weather/0.png")
            return
        }

        if (info == null) {
            today.visible()
            permission.gone()
            // Invisible keeps the tip's space in the layout while hiding it.
            iconTip.invisible()
            icon.loadAsset("icon/weather/0.png")
            return
        }
        today.visible()
        permission.gone()

        location.text = info.city.orEmpty()
        binding.current.text = info.weatherName.orEmpty()
        // A temperature of 25 becomes "25℃"; a null value gives an empty string.
        binding.temperature.text = info.temperature?.let {
            "${it}℃"
        }.orEmpty()
        // Only the first forecast entry is used. A high of "28.6" parses to 28.6 and truncates to
        // 28, an unparseable value gives "", and an empty or null list gives "".
        maxMin.text = info.forecastList?.getOrNull(0)?.let {
            getString(
                com.drarotia.launcher.R.string.weather_max_min,
                it.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                it.temperatureLow.toFloatOrNull()?.toInt() ?: ""
            )
        } ?: ""

        // The asset name is the weather type value, so type 3 loads icon/weather/3.png.
        icon.loadAsset("icon/weather/${info.weatherTypeValue}.png")
    }
}
