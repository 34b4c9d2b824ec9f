/*
 * Shows the vehicle speed and gear in a 4x1 home-screen widget, taking values from
 * BydDeviceManager on BYD devices and from CarManager otherwise. On non-BYD devices initViews
 * registers the speed property and, when CarManager is available, the gear property id, then draws
 * the current state once. After that, EventBus events trigger redraws: a BYD state event redraws
 * both fields, while car-service speed and gear events update their own field. Every non-BYD read
 * runs inside a CarManager.checkPermission callback and ends by reporting the shown value through
 * CarManager.reportEvent.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.EventUpdateBydCarState
import com.drarotia.launcher.base.EventUpdateCarServiceGear
import com.drarotia.launcher.base.EventUpdateCarServiceSpeed
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarSpeed4x1Binding
import org.greenrobot.eventbus.Subscribe

class PluginCarSpeed4x1Fragment : BaseFragment() {
    /**
     * Inflated lazily with no parent, so onCreateView hands back the same root view every time it
     * is called.
     */
    private val binding by lazy {
        LayoutFragmentPluginCarSpeed4x1Binding.bind(
            layoutInflater.inflate(R.layout.layout_fragment_plugin_car_speed4x1, null, false)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Redraws both fields through updateCarStatus, which picks the BYD path or the car-service
     * path.
     */
    @Subscribe
    fun onUpdateBydCarState(event: EventUpdateBydCarState) {
        updateCarStatus()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun updateCarGear(event: EventUpdateCarServiceGear) {

        // The permission name is empty when CarManager is not available. The gear is read and
        // drawn only inside the callback given to checkPermission.
        CarManager.checkPermission(
            if (CarManager.isAvailable) "android.car.permission.CAR_POWERTRAIN" else ""
        ) {
            // The value is -1 when the car service is unavailable, and 0 when the property read
            // throws or returns null.
            var gear = if (CarManager.isAvailable) {
                val delegate = CarManager.getDelegate()
                runCatching {
                    // VehiclePropertyIds.CURRENT_GEAR
                    delegate.propertyManager?.getIntProperty(289408001, 0)
                }.getOrNull() ?: 0
            } else -1

            // With the service available, 4, 2, 1 and 8 map to P, R, N and D. For example, 8 shows
            // "D", and 0 or any unlisted value shows "——". When the service is unavailable, the
            // placeholder is chosen before the when is reached.
            binding.gearboxAutoMode.text = if (!CarManager.isAvailable) "——" else when (gear) {
                if (CarManager.isAvailable) 4 else -1 -> {
                    "P"
                }

                if (CarManager.isAvailable) 2 else -1 -> {
                    "R"
                }

                if (CarManager.isAvailable) 1 else -1 -> {
                    "N"
                }

                if (CarManager.isAvailable) 8 else -1 -> {
                    "D"
                }

                else -> {
                    "——"
                }
            }
            // 上报当前挡位事件
            CarManager.reportEvent(context, "CarGetCurrentGear", gear.toString())
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe
    fun updateCarSpeed(event: EventUpdateCarServiceSpeed) {

        // Same permission pattern as the gear handler: an empty permission name when the car
        // service is unavailable.
        CarManager.checkPermission(
            if (CarManager.isAvailable) "android.car.permission.CAR_SPEED" else ""
        ) {
            val speedValue = CarManager.getSpeed()
            LogUtils.d("speedValue____" + speedValue)
            // The raw value is multiplied by 3.6 and formatted to one decimal place with the
            // default locale, so 10.0 becomes "36.0". This string is both shown and reported.
            val speed = "%.1f".format(speedValue * 3.6)
            binding.speed.text = speed

            // 上报速度事件
            CarManager.reportEvent(context, "CarGetVehicleSpeed", speed)
        }
    }

    /**
     * BYD devices register nothing here. When CarManager is unavailable, -1 is passed in place of
     * the gear property id.
     */
    override fun initViews() {
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(
                CarManager.getSpeedPropertyId(),
                if (CarManager.isAvailable) 289408001 else -1
            )
        }
        updateCarStatus()
    }

    /**
     * On BYD, the speed is shown as an integer when it is zero or more, and as "——" otherwise. The
     * gear is always "——" on BYD. A disconnected BYD device blanks both fields.
     */
    private fun updateCarStatus() {
        runCatching {// 访问api可能抛出异常，在此处统一捕获
            with(binding) {
                if (BydDeviceManager.isBydDevice()) {
                    if (BydDeviceManager.isConnected()) {
                        BydDeviceManager.getSpeed().also {
                            if (it >= 0) {
                                speed.text = "%d".format(it)
                            } else {
                                speed.text = "——"
                            }
                        }
                        gearboxAutoMode.text = "——"
                    } else {
                        speed.text = "——"
                        gearboxAutoMode.text = "——"
                    }
                } else {
                    // Calling the event handlers directly reuses their permission check and
                    // reporting, so each refresh also reports speed and gear.
                    updateCarSpeed(EventUpdateCarServiceSpeed())
                    updateCarGear(EventUpdateCarServiceGear())
                }
            }
        }.onFailure {
            binding.apply {
                speed.text = "——"
                gearboxAutoMode.text = "——"
            }
        }
    }
}
