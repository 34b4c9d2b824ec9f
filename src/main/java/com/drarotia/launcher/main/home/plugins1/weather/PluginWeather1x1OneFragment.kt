/*
 * Shows a small weather widget driven by the activity-scoped WeatherViewModel, shared with other
 * fragments of the same activity. The weather observer set up in initViews decides between a
 * location-permission prompt and the weather text. EventBus handlers start location lookups and
 * show or hide a network-exception layout. The permissionRequested flag links the prompt's click
 * handler with onPermissionChange, so an automatic location start is skipped once either has run.
 */
package com.drarotia.launcher.main.home.plugins1.weather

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
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather1x1OneBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.theme.ThemeService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class PluginWeather1x1OneFragment : BaseFragment() {

    override fun isEventBusEnabled(): Boolean = true
    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Set by the prompt click or by the first automatic start. Once true, onPermissionChange no
     * longer calls startLocation.
     */
    private var permissionRequested = false

    private val binding by lazy { LayoutFragmentPluginWeather1x1OneBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {

        // Each emission hides netExcLy first. The permission check wins over the data, so a
        // non-null info is still not shown while location is not granted.
        viewModel.weather.observe(viewLifecycleOwner) { info ->
            LogUtils.d("WeatherInfo  $info")
            with(binding) {
                netExcLy.gone()
                if (!WeatherViewModel.isLocationGranted()) {
                    du.gone()
                    permission.visible()
                    // Reassigned on every emission; setOnClickListener replaces the previous
                    // listener rather than adding one.
                    permission.setOnClickListener {
                        // ignore rapid repeated clicks
                        if (!isThrottled(500L)) {
                            permissionRequested = true
                            viewModel.requestLocation()
                        }
                    }
                } else if (info != null) {
                    permission.gone()
                    current.text = info.weatherName.orEmpty()
                    temperature.text = info.temperature.orEmpty()
                    du.visible()
                } else {
                    permission.gone()
                }
            }
        }
        // A direct call, not an EventBus delivery. If PermissionEvent.canRequestPermission is
        // already true at setup, location starts immediately.
        onPermissionChange(EventPermissionCanRequest())
        // Only hides the prompt. A later weather emission shows it again if location is still not
        // granted.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.permission.gone()
            }
        }

        // Only a Theme2Bean changes fonts. Orientation is read once here, and a missing landBean
        // or portBean assigns a null typeface.
        when (val themeBean = SkinService.getInstance().themeBean) {
            is Theme2Bean -> {
                val typeface = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.fontTypeface
                } else {
                    themeBean.portBean?.fontTypeface
                }
                binding.temperature.typeface = typeface
                binding.current.typeface = typeface
                binding.permission.typeface = typeface
                binding.netException.typeface = typeface
            }
        }

        binding.root.setOnClickListener {
            // ignore rapid repeated clicks
            if (!isThrottled(500L)) {
                // pendingAction is not declared in this class; when it is null the click does
                // nothing.
                pendingAction?.invoke()
            }
        }

    }

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        if (PermissionEvent.canRequestPermission) {
            if (!permissionRequested) {
                permissionRequested = true
                viewModel.startLocation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set in onResume so the icon follows a night-mode change made while the fragment was
        // paused.
        binding.imNetExc.setBackgroundResource(if (ThemeService.getInstance().isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }

    /**
     * Sticky, so the last posted network event is also delivered when the fragment registers.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        // Waits one second before checking. When connected but "key_privacy_show" is false,
        // nothing changes and the layout keeps its state.
        CommonScope.scope().launch {
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                //没网
                binding.netExcLy.visible()
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                binding.netExcLy.gone()
                viewModel.startLocation()
            }
        }
    }

    @Subscribe
    fun requestLocationAgain(event: EventTryRequestLocation) {
        // Starts location unconditionally, ignoring permissionRequested.
        viewModel.startLocation()
    }

}
