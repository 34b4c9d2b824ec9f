/*
 * Shows a portrait weather widget with temperature, weather icon, city and a clock, fed by a
 * WeatherViewModel shared with the host activity. initViews binds the layout, observes the weather
 * LiveData and the system clock, and starts location once through onPermissionChange. EventBus
 * events can show or hide the weather row or start location again. Permission events after the
 * first are ignored because of the locationRequested flag. Font and location-pin image come from
 * the current skin when it is a Theme1Bean.
 */
package com.drarotia.launcher.service.plugin.builtin.weather.portrait

import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.EventUpdateWeatherShow
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.sp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutPortraitTheme1PluginWeatherBinding
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.SystemService
import org.greenrobot.eventbus.Subscribe

class PortraitWeatherNormalPluginTheme1Fragment : BaseFragment() {
    private val viewModel by activityViewModels<WeatherViewModel>()
    private lateinit var binding: LayoutPortraitTheme1PluginWeatherBinding
    /**
     * Set by the first onPermissionChange call, so viewModel.startLocation runs at most once
     * through that path. requestLocationAgain does not check it.
     */
    private var locationRequested: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.layout_portrait_theme1_plugin_weather
    }

    override fun initViews() {
        // Must come first, because update, updateTime and the event handlers all read binding.
        binding = LayoutPortraitTheme1PluginWeatherBinding.bind(rootView)
        viewModel.weather.observe(viewLifecycleOwner) { info ->
            update(info)
        }

        // first request
        onPermissionChange(EventPermissionCanRequest())

        // add time
        SystemService.getInstance().timeService.currentTime.value?.let {
            updateTime(it)
        }
        SystemService.getInstance().timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }
    }

    fun updateTime(it: Long?) {
        // Null or non-positive values clear the label. For example, 0 gives "", while a positive
        // millis value is formatted as 24-hour HH:mm, such as 14:05.
        binding.time.text = if (it != null && it > 0L) {
            TimeUtils.millis2String(it, "HH:mm").toString()
        } else {
            ""
        }

        (SkinService.getInstance().themeBean as? Theme1Bean)?.let {
            // Skin styling is reapplied on every time update. runCatching keeps a failure while
            // setting the typeface from skipping the pin image step below.
            runCatching {
                val typeface = it.portBean?.fontTypeface
                binding.time.typeface = typeface
                binding.location.typeface = typeface
                binding.temperature.typeface = typeface
            }

            val pluginWeatherPath = it.portBean?.pluginWeather
            // The pin image loads only when the skin path names an existing file. Otherwise
            // ivLocation keeps its current image.
            if (FileUtils.isFile(pluginWeatherPath)) {
                binding.ivLocation.load(pluginWeatherPath)
            }
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe(sticky = true)
    fun onNotifyHideWeather(event: EventUpdateWeatherShow) {
        val llWeather = binding.llWeather
        if (event.showing) {
            llWeather.show()
        } else {
            llWeather.hide()
        }
    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        LogUtils.d("curState___${PermissionEvent.canRequestPermission}")

        if (!locationRequested) {
            locationRequested = true
            viewModel.startLocation()
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        viewModel.startLocation()
    }

    private fun update(info: Weather.WeatherInfo?) {
        val views = binding
        // Permission is checked before info, so the placeholder shows even when weather data
        // exists. When permission is granted and info is null, nothing changes.
        if (!WeatherViewModel.isLocationGranted()) {
            views.temperature.text = getString(R.string.str_unknow_weather)
            views.location.text = getString(R.string.str_click_fetch)
            views.location.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().sp(11).toFloat())
            views.location.setAlpha(0.8f)
            views.icon.show()
            views.icon.loadAsset("icon/weather/0.png")
            views.location.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                viewModel.requestLocation()
            }
        } else if (info != null) {
            // For example, weatherName "Sunny" with temperature "25" gives "Sunny 25°C". A null
            // temperature leaves "Sunny " with a trailing space.
            views.temperature.text = info.weatherName + " " + (info.temperature?.plus("\u00b0C") ?: "")
            views.icon.show()
            // The icon asset comes from weatherTypeValue, so 3 loads icon/weather/3.png. The
            // branch without permission always uses 0.png.
            views.icon.loadAsset("icon/weather/" + info.weatherTypeValue + ".png")
            views.location.text = info.city ?: ""
            views.ivLocation.show()
            views.location.setTextSize(TypedValue.COMPLEX_UNIT_PX, requireContext().sp(13).toFloat())
            views.location.setAlpha(1.0F)
        }
    }

    companion object
}
