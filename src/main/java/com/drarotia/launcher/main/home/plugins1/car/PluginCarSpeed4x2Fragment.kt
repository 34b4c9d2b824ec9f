/*
 * Shows only the vehicle speed in a 4x2 widget and refreshes it by polling rather than through
 * EventBus. initViews registers the CarManager speed property on non-BYD devices, draws once,
 * starts a repeatTimer loop with 1500 in the view lifecycle's coroutine scope, and redraws
 * whenever the BYD connection state changes. onDestroyView unregisters the same property, again
 * only on non-BYD devices. Every refresh goes through updateSpeed, which catches any exception and
 * falls back to the placeholder.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarSpeed4x2Binding
import kotlinx.coroutines.launch

class PluginCarSpeed4x2Fragment : BaseFragment() {
    private val binding by lazy {
        LayoutFragmentPluginCarSpeed4x2Binding.bind(
            layoutInflater.inflate(R.layout.layout_fragment_plugin_car_speed4x2, null, false)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Pairs with the registration in initViews. BYD devices never registered the property, so they
     * skip this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.unregisterProperties(CarManager.getSpeedPropertyId())
        }
    }

    override fun initViews() {
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(CarManager.getSpeedPropertyId())
        }

        // Draws once right away, so the widget is not empty until the first timer tick.
        updateSpeed()

        // The coroutine runs in the view lifecycle's scope, which is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatTimer(1500) {
                updateSpeed()
            }
        }

        // Observed with the view's lifecycle owner, so the speed is redrawn on BYD connection
        // changes only while the view exists.
        BydDeviceManager.connectionState.observe(viewLifecycleOwner) {
            updateSpeed()
        }
    }

    private fun updateSpeed() {
        runCatching {// 访问api可能抛出异常，在此处统一捕获
            with(binding) {
                // On BYD, a speed of zero or less shows "——", so a stopped car displays the
                // placeholder.
                if (BydDeviceManager.isBydDevice()) {
                    if (BydDeviceManager.isConnected()) {
                        BydDeviceManager.getSpeed().also {
                            if (it > 0) {
                                speed.text = "%d".format(it)
                            } else {
                                speed.text = "——"
                            }
                        }
                    } else {
                        speed.text = "——"
                    }
                } else {
                    LogUtils.dTag("CarManager", "request speed____")
                    // The permission name is empty when CarManager is not available. Reading,
                    // drawing and reporting happen only in the callback.
                    CarManager.checkPermission(
                        if (CarManager.isAvailable) "android.car.permission.CAR_SPEED" else ""
                    ) {
                        LogUtils.dTag("CarManager", "13333 permission granted___")
                        val speedValue = CarManager.getSpeed()
                        LogUtils.dTag(
                            "CarManager",
                            "PERMISSION_SPEED__Grant____" + speedValue
                        )
                        // Scaled by 3.6 and given one decimal with the default locale: 5.0 becomes
                        // "18.0", and the same string is reported.
                        val speed = "%.1f".format(speedValue * 3.6)
                        this.speed.text = speed
                        // 上报速度事件
                        CarManager.reportEvent(context, "CarGetVehicleSpeed", speed)
                    }

                }
            }
        }.onFailure {
            // Any exception from the BYD or CarManager calls leaves the placeholder on screen.
            binding.apply {
                speed.text = "——"
            }
        }
    }
}
