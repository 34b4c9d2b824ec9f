/*
 * Binds the theme-1 weather layout, observes weather data from a WeatherViewModel shared with the
 * host activity, and asks that model to start locating on creation and when three EventBus events
 * arrive. update shows a tap-to-fetch prompt while location is not granted. Otherwise it shows
 * temperature, icon and city, using the Theme1 font when that skin is active.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.spToPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutTheme1PluginWeatherBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

/**
 * **Description:** 天气插件，样式1.
 *
 */
class WeatherNormalPluginTheme1Fragment : BaseFragment() {

    private val viewModelLazy by activityViewModels<WeatherViewModel>()

    lateinit var binding: LayoutTheme1PluginWeatherBinding

    override fun isEventBusEnabled() = true

    override fun initViews() {
        try {
            binding = LayoutTheme1PluginWeatherBinding.bind(rootView)
            // binding is assigned first because the observer's update call reads it;
            // viewLifecycleOwner stops updates once the view is destroyed.
            viewModelLazy.weather.observe(viewLifecycleOwner) {
                update(it)
            }

            // 尝试主动触发一次天气请求.
            onPermissionChange(EventPermissionCanRequest())
        } catch (e: Exception) {
            LogUtils.e("-------------> " + e.message)
        }
    }

    /**
     * Once set, later EventPermissionCanRequest events are ignored for the life of this fragment
     * instance.
     */
    private var permissionRequested: Boolean = false

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        LogUtils.d("curState___${PermissionEvent.canRequestPermission}")
        if (!permissionRequested) {
            permissionRequested = true
            viewModelLazy.startLocation()
        }
    }

    /**
     * 网络可用时重新请求定位
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        // Being sticky, the last posted event is also delivered on registration; after a
        // one-second wait it locates only if still connected and the privacy flag is true.
        CommonScope.scope().launch {
            delay(1_000)
            if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                viewModelLazy.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        // Unlike onPermissionChange, this is not guarded and starts location on every event.
        viewModelLazy.startLocation()
    }

    private fun update(weather: Weather.WeatherInfo?) {
        val b = binding
        // Checked before the null test, so the prompt appears even when no weather has arrived
        // yet.
        if (!WeatherViewModel.isLocationGranted()) {
            // 没有定位权限时，点击后请求定位
            b.temperatureText.text = getString(R.string.str_unknow_weather)
            b.locationText.text = getString(R.string.str_click_fetch)
            b.locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(requireContext(), 11).toFloat())
            b.locationText.alpha = 0.8f
            b.iconImage.show()
            b.iconImage.loadAsset("icon/weather/0.png")
            // isThrottled(500) drops repeated taps within the window, avoiding duplicate location
            // requests.
            b.locationText.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                viewModelLazy.requestLocation()
            }
            return
        }
        // A null value leaves whatever was shown before.
        weather ?: return
        // A temperature of "25" shows as "25°C"; a null temperature sets null text.
        b.temperatureText.text = weather.temperature?.plus("°C")

        b.iconImage.show()
        b.iconImage.loadAsset("icon/weather/${weather.getWeatherTypeValue()}.png")

        b.locationText.text = weather.city ?: ""
        // Size and alpha are reset here because the same views may have been styled by the prompt
        // branch.
        b.locationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(requireContext(), 13).toFloat())
        b.locationText.alpha = 1f

        val bean = SkinService.getInstance3().themeBean
        if (bean is Theme1Bean) {
            // Any failure while applying the font is swallowed; a null fontTypeface is assigned
            // as-is.
            runCatching {
                val typeface = bean.landBean?.fontTypeface
                b.temperatureText.typeface = typeface
                b.locationText.typeface = typeface
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_theme1_plugin_weather
}
