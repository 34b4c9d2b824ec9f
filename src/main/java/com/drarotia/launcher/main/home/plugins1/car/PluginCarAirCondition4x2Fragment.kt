/*
 * Shows air-conditioning power, temperature and fan level in a fragment with step buttons, and
 * writes changes through one of two paths. If BydDeviceManager reports a matching device, each
 * action needs a connection, falls back to an authorization route and computes the new value from
 * the number on screen. Otherwise each action runs inside CarManager.checkPermission, reads and
 * writes car properties and reports an event. Every write is followed by updateAirCondition, which
 * schedules a delayed re-read and redraw. initViews registers three property IDs and onDestroyView
 * unregisters the same three, so the two lists must stay identical.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarAircondition4x2Binding
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginCarAirCondition4x2Fragment : BaseFragment() {

    /**
     * Raises the temperature by one step. runCatching swallows any exception, so a failed write or
     * parse is silent. On the BydDeviceManager path, a screen showing "——" makes toInt throw, and
     * nothing is sent.
     */
    private fun addTemperate() = runCatching {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> when {
                // A null result counts as not connected, so the user is sent to authorization
                // instead of writing.
                BydDeviceManager.isConnected() != true -> {
                    navigation("drarotia://launcher/byd/adb/authorization")
                }

                else -> {
                    // The new value comes from the displayed text, not from acState. For example,
                    // a screen showing "22" sends 23.
                    BydDeviceManager.setAcTemperature(binding.tvTemperature.text.toString().toInt() + 1)
                    updateAirCondition(true)
                }
            }

            // CarService模式调节
            else -> {
                CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                    // The float reading is truncated before stepping. For example, 22.5 becomes
                    // 22, and 23.0 is written and reported.
                    val targetValue = (CarManager.getCarFloatProperty().toInt() + 1).toFloat()
                    CarManager.setCarFloatProperty(targetValue)
                    CarManager.reportEvent(
                        context = context,
                        eventName = "CarSetHvacTemperatureCurrent",
                        value = "$targetValue"
                    )
                    updateAirCondition(false)
                }
            }
        }
    }

    /**
     * Raises the fan level by one step, with the same two paths and the same silent failure as the
     * temperature methods. Nothing bounds the result here; a value outside 0..10 only shows as
     * "——" after the refresh.
     */
    private fun addWindLevel() = runCatching {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> when {
                BydDeviceManager.isConnected() != true -> {
                    navigation("drarotia://launcher/byd/adb/authorization")
                }

                else -> {
                    // The step is taken from the displayed level. For example, "3" sends 4.
                    BydDeviceManager.setWindLevel(binding.tvWindLevel.text.toString().toInt() + 1)
                    updateAirCondition(true)
                }
            }

            // CarService模式调节
            else -> {
                CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                    val targetValue = CarManager.getCarIntProperty() + 1
                    CarManager.setCarIntProperty(targetValue)
                    CarManager.reportEvent(
                        context = context,
                        eventName = "CarSetHvacFanSpeed",
                        value = "$targetValue"
                    )
                    updateAirCondition(false)
                }
            }
        }
    }

    /**
     * Mirrors addTemperate with a step of minus one, using the same truncation. For example, a
     * reading of 22.9 becomes 22, and 21.0 is written.
     */
    private fun reduceTemperature() = runCatching {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> when {
                BydDeviceManager.isConnected() != true -> {
                    navigation("drarotia://launcher/byd/adb/authorization")
                }

                else -> {
                    BydDeviceManager.setAcTemperature(binding.tvTemperature.text.toString().toInt() - 1)
                    updateAirCondition(true)
                }
            }

            // CarService模式调节
            else -> {
                CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                    val targetValue = (CarManager.getCarFloatProperty().toInt() - 1).toFloat()
                    CarManager.setCarFloatProperty(targetValue)
                    CarManager.reportEvent(
                        context = context,
                        eventName = "CarSetHvacTemperatureCurrent",
                        value = "$targetValue"
                    )
                    updateAirCondition(false)
                }
            }
        }
    }

    /**
     * Mirrors addWindLevel with a step of minus one. For example, a fan reading of 4 writes and
     * reports 3.
     */
    private fun reduceWindLevel() = runCatching {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> when {
                BydDeviceManager.isConnected() != true -> {
                    navigation("drarotia://launcher/byd/adb/authorization")
                }

                else -> {
                    BydDeviceManager.setWindLevel(binding.tvWindLevel.text.toString().toInt() - 1)
                    updateAirCondition(true)
                }
            }

            // CarService模式调节
            else -> {
                CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                    val targetValue = CarManager.getCarIntProperty() - 1
                    CarManager.setCarIntProperty(targetValue)
                    CarManager.reportEvent(
                        context = context,
                        eventName = "CarSetHvacFanSpeed",
                        value = "$targetValue"
                    )
                    updateAirCondition(false)
                }
            }
        }
    }

    /**
     * Toggles AC power. On the BydDeviceManager path, the also block refreshes after either
     * branch, including the authorization redirect.
     */
    private fun switchAcPowerState() = runCatching {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> when {
                BydDeviceManager.isConnected() != true -> {
                    navigation("drarotia://launcher/byd/adb/authorization")
                }

                else -> {
                    // Only state 1 counts as on. Any other value, or a null acState, makes the
                    // next call request power on.
                    val state = BydDeviceManager.acState?.state

                    BydDeviceManager.setAcState(state != 1)
                    updateAirCondition(true)
                }
            }.also {
                updateAirCondition(true)
            }

            // CarService模式调节
            else -> {
                CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                    // The target is the inverse of the current reading, so two quick toggles, each
                    // reading stale state, could send the same value.
                    val targetValue = !CarManager.isCarStateActive()
                    // Nothing is set when the car is unavailable, but the event below is still
                    // reported.
                    if (CarManager.getCarAvailable()) {
                        CarManager.getDelegate().setAcOn(targetValue)
                    }
                    CarManager.reportEvent(
                        context = context,
                        eventName = "CarSetHvacAcOn",
                        value = "$targetValue"
                    )
                    updateAirCondition(false)
                }
            }
        }
    }

    /**
     * Redraws from BydDeviceManager.acState. The unit and wind icon are made visible first, which
     * undoes a hide left by an earlier failure.
     */
    private fun updateBydAirCondition() = runCatching {
        binding.run {
            tvTemperatureUnit.visibility = View.VISIBLE
            ivWind.visibility = View.VISIBLE
            if (BydDeviceManager.isConnected() == true) {
                val acState = BydDeviceManager.acState
                val state = acState?.state
                // A missing acState falls back to -1. That is outside both display ranges, so the
                // screen shows "——".
                val temperature = acState?.temperatureMain ?: -1
                val windLevel = acState?.windLevel ?: -1

                if (state != 1) {
                    ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_off_bg)
                } else {
                    ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_on_bg)
                }

                // Only 10..30 is displayed. For example, 35 or -1 shows "——", and addTemperate on
                // that text then fails to parse.
                if (temperature in 10..30) tvTemperature.text = temperature.toString() else tvTemperature.text = "——"

                // Levels 0..10 are displayed, so 0 is a valid shown value.
                if (windLevel in 0..10) tvWindLevel.text = windLevel.toString() else tvWindLevel.text = "——"

            } else {
                ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_off_bg)
                tvTemperature.text = "——"
                tvWindLevel.text = "——"
            }
        }
    }.onFailure {
        binding.run {
            ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_off_bg)
            tvTemperature.text = "——"
            tvWindLevel.text = "——"
            // Only this failure path hides the unit and the wind icon; the next refresh shows
            // them again.
            tvTemperatureUnit.gone()
            ivWind.gone()
        }
    }

    /**
     * Reads power, temperature and fan level, and redraws them only when checkPermission runs its
     * callback.
     */
    private fun updateCarServiceAirCondition() = CarManager.checkPermission(
        CarManager.getCarInfoPermission()
    ) {
        val airConditioningState = CarManager.isCarStateActive()
        if (airConditioningState) {
            binding.ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_on_bg)
        } else {
            binding.ivAcPowerState.setBackgroundResource(R.drawable.shape_car_air_conditioni_off_bg)
        }
        // The temperature is truncated before the range check. For example, 21.7 shows as 21.
        val targetTemperature = CarManager.getCarFloatProperty().toInt()
        if (targetTemperature in 10..30) {
            binding.tvTemperature.text = "$targetTemperature"
        } else {
            binding.tvTemperature.text = "——"
        }
        val windLevel = CarManager.getCarIntProperty()
        if (windLevel in 0..10) {
            binding.tvWindLevel.text = "$windLevel"
        } else {
            binding.tvWindLevel.text = "——"
        }

        // The three get events report the raw readings, including ones that the screen shows as
        // "——".
        CarManager.reportEvent(
            context = context,
            eventName = "CarGetHvacAcOn",
            value = "$airConditioningState"
        )
        CarManager.reportEvent(
            context = context,
            eventName = "CarGetHvacTemperatureCurrent",
            value = "$targetTemperature"
        )
        CarManager.reportEvent(
            context = context,
            eventName = "CarGetHvacFanSpeed",
            value = "$windLevel"
        )
    }

    /**
     * Inflated on first access from layoutInflater. Every method in the class uses this same
     * binding.
     */
    private val binding by lazy {
        LayoutFragmentPluginCarAircondition4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazily created binding, so the first call here performs the
        // inflation.
        return binding.root
    }

    /**
     * Calls super first, then unregisters the IDs. These must match the registration in initViews.
     * Nothing is unregistered on the BydDeviceManager path because nothing was registered.
     */
    override fun onDestroyView() = super.onDestroyView().also {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> {}
            // CarService模式调节
            else -> {
                // 空调相关车辆属性ID，车辆不可用时为-1
                val airConditioningState =
                    if (CarManager.getCarAvailable()) 557842477 else -1
                // Availability is checked again for each ID, so each value is either its ID or -1
                // at the time of the check.
                val targetTemperature =
                    if (CarManager.getCarAvailable()) 559939636 else -1
                val windLevel =
                    if (CarManager.getCarAvailable()) 557842479 else -1
                CarManager.unregisterProperties(
                    airConditioningState, targetTemperature, windLevel
                )
            }
        }
    }

    /**
     * Registers properties before the first refresh, then wires the buttons, and on the
     * BydDeviceManager path observes connection changes.
     */
    override fun initViews() {
        when {
            // 比亚迪车型使用adb模式调节
            BydDeviceManager.isBydDevice() -> {}
            // CarService模式调节
            else -> {
                // 空调相关车辆属性ID，车辆不可用时为-1
                val airConditioningState =
                    if (CarManager.getCarAvailable()) 557842477 else -1
                val targetTemperature =
                    if (CarManager.getCarAvailable()) 559939636 else -1
                val windLevel =
                    if (CarManager.getCarAvailable()) 557842479 else -1
                CarManager.registerProperties(
                    airConditioningState, targetTemperature, windLevel
                )
            }
        }
        // Runs the initial draw on the path matching the device, so the widget fills in without a
        // click.
        updateAirCondition(BydDeviceManager.isBydDevice())
        binding.run {
            ivAcPowerState.setOnClickListener {
                // A click for which isThrottled(500L) returns true is dropped before any action or
                // event runs. The same guard is used on all five buttons.
                if (isThrottled(500L)) return@setOnClickListener

                switchAcPowerState()
            }

            ivTemperatureLeft.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                reduceTemperature()
            }

            ivTemperatureRight.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                addTemperate()
            }

            ivWindLevelLeft.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                reduceWindLevel()
            }

            ivWindLevelRight.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener

                addWindLevel()
            }
        }
        // 比亚迪车型监听连接状态
        if (BydDeviceManager.isBydDevice()) {
            // Observed with the view as owner, so the observer is removed with the view. Every
            // change in connection state triggers a BYD refresh.
            BydDeviceManager.connectionState.observe(viewLifecycleOwner) {
                // Every connection-state emission triggers a refresh, so a newly authorized
                // connection replaces the "——" placeholders.
                updateAirCondition(true)
            }
        }
    }

    /**
     * 更新空调状态
     *
     * @param isByd true: 更新比亚迪车型空调状态, false: 更新非比亚迪车型空调状态
     */
    fun updateAirCondition(isByd: Boolean) {
        // Launched in the view's lifecycle scope, so a pending refresh is cancelled when the view
        // is destroyed. Fragment's viewLifecycleOwner throws if there is no view, so this must be
        // called only while a view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            when {
                isByd -> {
                    // A refresh on the BydDeviceManager path reads state 50 ms after the call.
                    delay(50)
                    updateBydAirCondition()
                }

                else -> {
                    // A refresh on the CarService path reads state 100 ms after the call, so it
                    // sees the result of a write made just before.
                    delay(100)
                    updateCarServiceAirCondition()
                }
            }
        }
    }
}
