/*
 * Shows a home-screen card with the current time, the weekday date and a located city and
 * district, plus a view that asks for location permission. initViews follows the system time
 * LiveData, applies the skin font and wires the click handlers. It also observes the
 * activity-scoped WeatherViewModel: its loading and cityInfo values decide whether the permission
 * view shows and what the address reads. onPermissionChange runs once from initViews and again on
 * each EventPermissionCanRequest posted on EventBus. It either makes the one-time first location
 * request or restarts locating when permission is already granted.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.Manifest
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventPermissionCanRequest
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime4x2TwoBinding
import com.drarotia.launcher.main.permission.PermissionEvent
import com.drarotia.launcher.main.timer.LocationCheckTimer
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.HandleStartLocationCallback
import com.drarotia.launcher.service.plugin.builtin.weather.StartLocationCallback
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.utils.GaodeLocationUtils
import com.drarotia.launcher.service.utils.formatTime
import com.drarotia.launcher.service.utils.formatWeekday
import org.greenrobot.eventbus.Subscribe

class PluginCalendarTime4x2Fragment : BaseFragment() {

    /**
     * Built on first access, which is onCreateView, by inflating without a parent. Throws
     * NullPointerException naming the resource if any of the five required children is absent.
     */
    val binding: LayoutFragmentPluginCalendarTime4x2TwoBinding by lazy {
        val view = layoutInflater.inflate(R.layout.layout_fragment_plugin_calendar_time4x2_two, null, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var id = R.id.divide
        val divide = ViewBindings.findChildViewById<View>(view, id)
        if (divide != null) {
            id = R.id.permission
            val permission = ViewBindings.findChildViewById<TextView>(view, id)
            if (permission != null) {
                id = R.id.tv_address
                val tvAddress = ViewBindings.findChildViewById<TextView>(view, id)
                if (tvAddress != null) {
                    id = R.id.tv_date
                    val tvDate = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvDate != null) {
                        id = R.id.tv_time
                        val tvTime = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTime != null) {
                            return@lazy LayoutFragmentPluginCalendarTime4x2TwoBinding(
                                divide,
                                permission,
                                tvAddress,
                                tvDate,
                                tvTime,
                                view as ConstraintLayout
                            )
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first child that was not
        // found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private val viewModel: WeatherViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    @Subscribe
    fun onPermissionChange(event: EventPermissionCanRequest) {
        // When the flag is false nothing happens, not even the timer message.
        if (PermissionEvent.canRequestPermission) {
            // The key defaults to true and is set to false before the request, so only the first
            // event ever triggers this prompt. Later events only restart locating if permission
            // was granted and otherwise do nothing here.
            if (SPUtils.getInstance().getBoolean(viewModel.firstRequestKey, true)) {
                SPUtils.getInstance().put(viewModel.firstRequestKey, false)
                PermissionUtils
                    .permission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    )
                    .callback(StartLocationCallback(viewModel))
                    .request()
            } else if (WeatherViewModel.isLocationGranted()) {
                //已经授权
                viewModel.apply {
                    retryCount = 0
                    // Setting loading to true also makes the loading observer in initViews show
                    // the permission view.
                    _loading.value = true
                    LogUtils.d("permission onGranted-----")
                    GaodeLocationUtils.startLocating(cityInfoListener)
                }
            }
            // Sends message 1 after 60000 ms whichever branch ran, as long as requests are
            // allowed.
            LocationCheckTimer.instance.sendEmptyMessageDelayed(1, 60000 * 1)
        }
    }

    override fun isEventBusEnabled() = true

    override fun initViews() {

        // Applies the value already held right away, then the observer keeps the text current
        // while the view lifecycle is active.
        SystemService.getInstance().timeService.currentTime.value?.let {
            updateTime(it)
        }
        SystemService.getInstance().timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }

        SystemService.getInstance().calendarService.refresh()

        // Only a Theme2Bean changes the date and address font; the landscape or portrait bean is
        // chosen by current orientation, and a missing bean yields a null typeface.
        SkinService.getInstance().themeBean.let {
            if (it is Theme2Bean) {
                val typeface = if (ScreenUtils.isLandscape()) {
                    it.landBean?.fontTypeface
                } else {
                    it.portBean?.fontTypeface
                }
                binding.tvDate.typeface = typeface
                binding.tvAddress.typeface = typeface
            }
        }

        binding.root.setOnClickListener {
            // Clicks within 500 ms of the last one are ignored; pendingAction runs only when it is
            // not null.
            if (!isThrottled(500L)) {
                pendingAction?.invoke()
            }
        }

        // Runs the permission logic once with a fresh event, without waiting for one to be posted.
        onPermissionChange(EventPermissionCanRequest())

        //权限状态
        viewModel.loading.observe(viewLifecycleOwner) {
            // This observer only ever shows the permission view. A false value leaves it as it is.
            if (it) binding.permission.show()
        }
        binding.permission.setOnClickListener {
            // Unlike the first-request path, this asks again on every unthrottled tap and reports
            // through HandleStartLocationCallback.
            if (isThrottled(500L)) return@setOnClickListener
            PermissionUtils
                .permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                )
                .callback(HandleStartLocationCallback(viewModel))
                .request()
        }

        //定位状态
        viewModel.cityInfo.observe(viewLifecycleOwner) {
            // Without location permission the address text is left unchanged and only the
            // permission view is shown.
            if (!WeatherViewModel.isLocationGranted()) {
                //未开启定位权限
                binding.permission.show()
            } else {
                binding.permission.hide()
                it?.let {
                    // For example city "A" and district "B" give "A B"; a null value leaves the
                    // old text.
                    binding.tvAddress.text = "${it.city} ${it.district}"
                }
            }
        }
    }

    fun updateTime(time: Long?) {
        // The font is loaded from assets on every time update; a failure is swallowed and the
        // previous typeface stays.
        runCatching {
            binding.tvTime.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/alimamashuheiti.ttf")
        }
        // Time and weekday text both come from the same value, so they stay consistent for one
        // update.
        binding.tvTime.text = formatTime(time)
        binding.tvDate.text = formatWeekday(time)
    }
}
