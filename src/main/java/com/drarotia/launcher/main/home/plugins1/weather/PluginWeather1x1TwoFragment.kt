/*
 * Shows a 1x1 weather widget: an icon picked from the weather type, a location-permission prompt
 * and a network-exception layout. Location lookups are started on the activity-scoped
 * WeatherViewModel from several places: EventBus events for permission, network state and retry,
 * the prompt's click, and a check posted after setup. Results come back through the weather
 * LiveData observer, which redraws the icon. The permissionRequested flag limits how often
 * onPermissionChange can start a lookup.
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
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather1x1TwoBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class PluginWeather1x1TwoFragment : BaseFragment() {

    /**
     * Inflated once on first access, so onCreateView hands back the same root each time it is
     * called.
     */
    val binding by lazy {  LayoutFragmentPluginWeather1x1TwoBinding.inflate(layoutInflater) }

    private val viewModel by activityViewModels<WeatherViewModel>()

    override fun isEventBusEnabled(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    @Subscribe
    fun onPermissionChange(permissionCanRequest: EventPermissionCanRequest){
        // Only the first qualifying event starts a lookup, because the flag is never cleared once
        // set.
        if (PermissionEvent.canRequestPermission && !permissionRequested){
            permissionRequested = true
            viewModel.startLocation()
        }
    }

    /**
     * Set to true by onPermissionChange and by the prompt's click, and never reset here, so after
     * the prompt is clicked later permission events start nothing.
     */
    private var permissionRequested = false

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the icon follows the current night-mode setting.
        binding.imNetExc.setBackgroundResource(if (ThemeService.getInstance().isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }

    /**
     * Sticky, so the last posted network event is also delivered when this fragment registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(refreshNetEvent: EventNetStateEnable){
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            delay(1000)
            // If connected but the "key_privacy_show" preference is false or missing, neither
            // branch runs and the exception layout keeps its current state.
            if (!NetworkUtils.isConnected()){
                binding.netExcLy.show()
            }else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                binding.netExcLy.hide()
                viewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(tryRequestLocationEvent: EventTryRequestLocation) {
        viewModel.startLocation()
    }

    override fun initViews() {
        viewModel.weather.observe(viewLifecycleOwner) {
            LogUtils.d("WeatherInfo  "+ it)
            binding.apply {
                netExcLy.hide()
                // The permission check comes before the null check, so without permission the
                // prompt and fallback icon show even when weather data exists.
                if (!WeatherViewModel.isLocationGranted()) {
                    permission.show()
                    permission.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        permissionRequested = true
                        viewModel.requestLocation()
                    }
                    icon.loadAsset("icon/weather/0.png")
                    return@observe
                }
                if (it == null) {
                    permission.hide()
                    icon.loadAsset("icon/weather/0.png")
                    return@observe
                }
                permission.hide()
                // For example, weatherTypeValue 3 loads icon/weather/3.png.
                icon.loadAsset("icon/weather/${it.weatherTypeValue}.png")

            }
        }
        // Calls the handler directly, so the one-time start check also runs at view setup, not
        // only when an event arrives.
        onPermissionChange(EventPermissionCanRequest())

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.permission.hide()
            }
        }


        val themeBean = SkinService.getInstance().themeBean
        if (themeBean is Theme2Bean) {
            // Orientation picks the land or port bean; if that bean is null, a null typeface is
            // assigned to both views.
            val typeface = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.fontTypeface
            } else {
                themeBean.portBean?.fontTypeface
            }

            binding.apply {
                arrayOf(permission, netException).forEach {
                    it.typeface = typeface
                }
            }
        }

        binding.root.setOnClickListener {
            // Clicks within 500 ms of a previous one are ignored, and nothing happens if
            // pendingAction is null.
            if (!isThrottled(500L)) {
                pendingAction?.invoke()
            }
        }

        binding.root.post {
            if (PermissionEvent.canRequestPermission) {
                viewModel.startLocation()
            }
        }
    }
}
