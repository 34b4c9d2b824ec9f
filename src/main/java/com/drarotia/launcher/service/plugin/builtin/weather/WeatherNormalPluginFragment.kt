/*
 * Shows a weather widget with two views, a today card and a multi-day forecast list, and a tap
 * switches between them. The data is WeatherInfo from an activity-scoped WeatherViewModel.
 * initViews binds the layout, observes the view model's weather and loading data, and runs the
 * permission handler once so location can start. update chooses one of four states in a fixed
 * order: no location permission, no data, today, or forecast. EventBus handlers restart location
 * after permission, network or retry events, and the network handler can swap in an offline panel.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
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
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeatherNormalBinding
import com.drarotia.launcher.databinding.LayoutWeatherForecastItemBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.utils.formatWeekday
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class WeatherNormalPluginFragment : BaseFragment() {

    /**
     * Assigned in initViews; update, onResume and every event handler read it, so they rely on
     * initViews having run first.
     */
    lateinit var binding: LayoutFragmentPluginWeatherNormalBinding

    /**
     * Set by the permission button or by onPermissionChange; once true, onPermissionChange no
     * longer calls startLocation.
     */
    private var permissionRequested: Boolean = false

    private val viewModel by activityViewModels<WeatherViewModel>()

    /**
     * Picks the today or forecast branch in update; taps flip it, and it persists across new
     * weather values.
     */
    private var showToday: Boolean = true

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_plugin_weather_normal

    override fun initViews() {
        binding = LayoutFragmentPluginWeatherNormalBinding.bind(rootView)
        viewModel.weather.observe(viewLifecycleOwner) {
            update(it)
        }
        // Called directly so the start-location check happens at view creation without waiting for
        // an event.
        onPermissionChange(EventPermissionCanRequest())
        viewModel.loading.observe(viewLifecycleOwner) {
            // Only hides the button; it shows again only when update reaches the no-permission
            // branch.
            if (it) binding.permission.hide()
        }
    }

    private fun update(info: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $info")
        val iconTip = binding.iconTip
        val today = binding.today
        val forecast = binding.forecast
        val maxMin = binding.maxMin
        val location = binding.location
        val icon = binding.icon
        val permission = binding.permission
        // Every branch starts with iconTip shown and the offline panel hidden; the no-data branch
        // then hides iconTip again.
        iconTip.show()
        binding.netExcLy.hide()
        when {
            // Tested before info, so the permission prompt replaces even existing weather data.
            !WeatherViewModel.isLocationGranted() -> {
                today.show()
                forecast.invisible()
                location.text = getString(R.string.weather_permission_location)
                permission.show()
                permission.setOnClickListener {
                    // Skips the tap when isThrottled(500L) is true, so quick repeated taps do not
                    // send repeated location requests.
                    if (isThrottled(500L)) return@setOnClickListener
                    permissionRequested =  true
                    viewModel.requestLocation()
                }
                icon.loadAsset("icon/weather/0.png")
            }
            info == null -> {
                today.show()
                forecast.invisible()
                permission.hide()
                iconTip.invisible()
                icon.loadAsset("icon/weather/0.png")
            }
            showToday -> {

                today.show()
                forecast.hide()
                permission.hide()

                location.text = info.city ?: ""
                // For example, weatherName "Sunny" with temperature 21 gives "Sunny21°"; a null
                // part becomes empty.
                binding.current.text = (info.weatherName ?: "") + (info.temperature?.let { "$it°" } ?: "")
                val today = info.forecastList?.getOrNull(0)
                if (today != null) {
                    // Temperatures are parsed as floats and truncated, so "23.6" shows as 23; a
                    // value that does not parse becomes an empty argument.
                    maxMin.text = getString(
                        R.string.weather_max_min,
                        today.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                        today.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                    )
                } else {
                    maxMin.text = ""
                }
                icon.loadAsset("icon/weather/${info.weatherTypeValue}.png")
            }
            else -> {
                // Flips the view and redraws with the same info, just like a tap on the root.
                val toggle = {
                    showToday = !showToday
                    update(info)
                }
                today.hide()
                forecast.show()
                // Rebuild the forecast rows, one per day
                forecast.container.removeAllViews()
                // Old rows are removed first, so repeated updates do not stack rows; a null list
                // leaves the container empty.
                info.forecastList?.forEach { item ->
                    val itemBinding = LayoutWeatherForecastItemBinding.inflate(LayoutInflater.from(forecast.context))
                    // Dates are parsed with the pattern yyyy-MM-dd before being turned into a
                    // weekday label.
                    itemBinding.title.text = formatWeekday(TimeUtils.string2Millis(item.date, "yyyy-MM-dd"))
                    itemBinding.icon.loadAsset("icon/weather/${item.weatherTypeValue}.png")
                    // Unlike the today card, an unparsable temperature shows as 0 here rather than
                    // as empty.
                    val high = item.temperatureHigh.toFloatOrNull()?.toInt() ?: 0
                    val low = item.temperatureLow.toFloatOrNull()?.toInt() ?: 0
                    itemBinding.temperature.text = "$high° / $low°"
                    forecast.container.addView(
                        itemBinding.root,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
                forecast.container.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    toggle()
                }
            }
        }
        // Re-registered on each update so the listener holds the latest info; it is active in
        // every state, including no permission and no data.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            showToday = !showToday
            update(info)
        }
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {

        // Starts location only if permission can be requested and no request was made yet by this
        // fragment.
        if (PermissionEvent.canRequestPermission) {
                        if (!permissionRequested) {
                            permissionRequested = true
                            viewModel.startLocation()
                        }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.imNetExc.run {
            setBackgroundResource(if (ThemeService.isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
        }
    }

    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Waits one second before reading connectivity, then decides between the offline panel
            // and a refresh.
            delay(1000L)
            if (!NetworkUtils.isConnected()) {
                binding.today.invisible()
                binding.netExcLy.show()
                binding.forecast.invisible()
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance()
                    .getBoolean("key_privacy_show", false)
            ) {
                binding.today.show()
                binding.netExcLy.hide()
                viewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        // Restarts location on every retry event, without checking permissionRequested.
        viewModel.startLocation()
    }

}
