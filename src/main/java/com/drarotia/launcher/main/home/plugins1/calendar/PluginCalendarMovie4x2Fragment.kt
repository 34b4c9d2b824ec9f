/*
 * Shows a 4x2 card with the day, month and weekday, plus a weather icon and the first forecast's
 * low and high temperatures. initViews connects the parts: it renders the time service's current
 * value and observes it, observes weather from the activity-scoped WeatherViewModel, and hides the
 * permission prompt while loading is true. Tapping the prompt and onPermissionChange share the
 * permissionRequested flag, so onPermissionChange starts location only if nothing has requested it
 * yet. requestLocationAgain starts location with no such check.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import com.drarotia.launcher.base.extensions.loadAsset
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Weather
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarMovie4x2Binding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.formatDay
import com.drarotia.launcher.service.utils.formatMonthName
import com.drarotia.launcher.service.utils.formatWeekday
import org.greenrobot.eventbus.Subscribe

class PluginCalendarMovie4x2Fragment : BaseFragment() {

    // Set once location has been requested, so the permission event starts it only once
    private var permissionRequested = false

    /**
     * Created on first access and kept for this fragment instance, so onCreateView returns the
     * same root view each time.
     */
    private val binding by lazy { LayoutFragmentPluginCalendarMovie4x2Binding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so the weather and loading state are shared with other fragments of
     * that activity.
     */
    private val viewModel by activityViewModels<WeatherViewModel>()

    /**
     * The checks run in order: missing location permission wins even when info is present, then
     * null info, then rendering the forecast.
     */
    private fun update(info: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  $info")

        binding.apply {
            when {
                !WeatherViewModel.isLocationGranted() -> {
                    permission.show()
                    permission.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        // Setting the flag here stops a later onPermissionChange from also calling
                        // startLocation.
                        permissionRequested = true
                        viewModel.requestLocation()
                    }
                    icon.loadAsset("icon/weather/0.png")
                }

                info == null -> {
                    permission.hide()
                    icon.loadAsset("icon/weather/0.png")
                }

                else -> {
                    permission.hide()
                    // Only the first forecast entry is used; a null or empty list leaves the
                    // previous temperature text on screen.
                    with(info?.forecastList) {
                        this?.getOrNull(0)
                    }?.apply {
                        // For example, low "12.7" and high "20" give "12°C/20°C"; toInt truncates,
                        // and text that is not a number shows "-".
                        binding.temperature.text =
                            "${temperatureLow.toFloatOrNull()?.toInt() ?: "-"}°C/${temperatureHigh.toFloatOrNull()?.toInt() ?: "-"}°C"
                    }
                    // The asset path comes from weatherTypeValue; for example, a value of 3 loads
                    // icon/weather/3.png.
                    icon.loadAsset("icon/weather/${info.weatherTypeValue}.png")
                }
            }
        }
    }

    /**
     * Formats one timestamp three ways; the week view combines the month and weekday, such as
     * "month | weekday".
     */
    fun updateDate(l: Long?) {
        val day = formatDay(l)
        val monthName = formatMonthName(l)
        val weekName = formatWeekday(l)

        binding.apply {
            this.day.text = day
            week.text = "$monthName | $weekName"
        }
    }

    /**
     * Does nothing unless the theme is a Theme2Bean; the current orientation selects the land or
     * port bean, and a missing bean passes a null typeface to all four views.
     */
    fun applySkinFont() {
        val theme = SkinService.instance.themeBean
        if (theme !is Theme2Bean) {
            return
        }
        val fontTypeface = if (ScreenUtils.isLandscape()) {
            theme.landBean?.fontTypeface
        } else {
            theme.portBean?.fontTypeface
        }
        binding.apply {
            temperature.typeface = fontTypeface
            day.typeface = fontTypeface
            week.typeface = fontTypeface
            permission.typeface = fontTypeface
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun isEventBusEnabled() = true

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // Proceeds only when PermissionEvent allows a request and no tap or earlier event has set
        // the flag.
        if (!PermissionEvent.canRequestPermission || permissionRequested) return
        permissionRequested = true
        viewModel.startLocation()
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        viewModel.startLocation()
    }

    override fun initViews() {
        SystemService.instance.timeService.liveTime.value?.let {
            updateDate(it)
        }
        SystemService.instance.timeService.liveTime.observe(viewLifecycleOwner) { time ->
            updateDate(time)
        }
        applySkinFont()
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Runs pendingAction if one is set; when it is null, the tap does nothing.
            pendingAction?.invoke()
        }

        viewModel.weather.observe(viewLifecycleOwner) {
            update(it)
        }
        // Called directly so location can start when the view is first set up, without waiting for
        // a bus event.
        onPermissionChange(EventPermissionCanRequest())
        viewModel.loading.observe(viewLifecycleOwner) {
            // Only hides the prompt; a false value does not show it again, so the next weather
            // update decides whether it appears.
            if (it) {
                binding.permission.hide()
            }
        }
        applySkinFont()
    }
}
