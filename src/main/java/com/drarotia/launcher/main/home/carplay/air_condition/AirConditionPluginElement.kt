/*
 * Drives a home-screen card that shows and changes air-conditioning state: on/off, temperature and
 * fan level. When BydDeviceManager.isBydDevice() is true, each control goes through
 * BydDeviceManager after a connection check. Otherwise it goes through CarManager inside a
 * permission check, with a launcher for another app and a toast as fallbacks for the power
 * controls. After a change, the controls call updateAirCondition, which waits 100 ms, reads the
 * state back and rewrites the views. Attach registers car properties and observes the BYD
 * connection state, and detach unregisters the same ids using the availability saved at attach
 * time.
 */
package com.drarotia.launcher.main.home.carplay.air_condition

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.databinding.LayoutCarPlayPluginAirConditionStyleBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.PluginService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All listeners are wired once, when the binding is created at construction, so they exist before
 * the view is attached.
 */
class AirConditionPluginElement(context: Context) : CarPlayPluginElement(context) {

    /**
     * Holds the CarManager availability seen in onAttachedToWindow, so detach can pass the same
     * ids even if availability has changed since.
     */
    private var registeredAvailable = false

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * element.
     */
    private val binding = LayoutCarPlayPluginAirConditionStyleBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    ).apply {
        // Enlarges the touch target of each small arrow icon by 15 dp, converted for this view,
        // without changing its drawn size.
        ClickUtils.expandClickArea(ivTemperatureLeft, 15.dpToPx(this@AirConditionPluginElement))
        ClickUtils.expandClickArea(ivTemperatureRight, 15.dpToPx(this@AirConditionPluginElement))
        ClickUtils.expandClickArea(ivWindLevelLeft, 15.dpToPx(this@AirConditionPluginElement))
        ClickUtils.expandClickArea(ivWindLevelRight, 15.dpToPx(this@AirConditionPluginElement))
        // Every view referenced by powerGroup gets the same power-toggle handler, so tapping any
        // part of the group acts as one button.
        powerGroup.referencedIds.forEach { id ->
            powerGroup.rootView.findViewById<View>(id).setOnClickListener {
                // A tap is dropped whenever isThrottled(500L) returns true.
                if (isThrottled(500L)) return@setOnClickListener
                if (BydDeviceManager.isBydDevice()) {
                    // With no BYD connection, nothing is sent: the tap opens the authorization
                    // route instead, and the views are not refreshed.
                    if (!BydDeviceManager.isConnected()) {
                        this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                    } else {
                        // This flips the state: a reported state of 1 sends false, and any other
                        // value sends true. A null state sends nothing, but the views are still
                        // refreshed.
                        BydDeviceManager.getAcState()?.let { bydAcState ->
                            if (bydAcState.state == 1) {
                                BydDeviceManager.setAcState(false)
                            } else {
                                BydDeviceManager.setAcState(true)
                            }
                        }
                        updateAirCondition()
                    }
                } else if (CarManager.isCarAvailable) {
                    // runCatching swallows any exception from the permission check or the set
                    // call. updateAirCondition below then runs either way.
                    runCatching {
                        CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                            // The requested value is the inverse of the current reading, so an
                            // active state yields false.
                            val status = !CarManager.isCarStateActive()
                            // Availability is checked again inside the callback before
                            // setHvacAcOn, while the event is reported either way.
                            if (CarManager.isCarAvailable) {
                                CarManager.getDelegate().setHvacAcOn(status)
                            }
                            CarManager.reportEvent(context, "CarSetHvacAcOn", status.toString())
                        }
                    }
                    updateAirCondition()
                } else if (PluginService.isAirPackageConfigured) {
                    Utils.openAirConditioning(context)
                } else {
                    ToastUtils.showShort(context.getString(R.string.device_not_supported))
                }
            }
        }

        // openBtn repeats the power-group handler step for step, so a change to one should be made
        // in the other too.
        openBtn.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (BydDeviceManager.isBydDevice()) {
                if (!BydDeviceManager.isConnected()) {
                    this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                } else {
                    BydDeviceManager.getAcState()?.let { bydAcState ->
                        if (bydAcState.state == 1) {
                            BydDeviceManager.setAcState(false)
                        } else {
                            BydDeviceManager.setAcState(true)
                        }
                    }
                    updateAirCondition()
                }
            } else if (CarManager.isCarAvailable) {
                runCatching {
                    CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                        val status = !CarManager.isCarStateActive()
                        if (CarManager.isCarAvailable) {
                            CarManager.getDelegate().setHvacAcOn(status)
                        }
                        CarManager.reportEvent(context, "CarSetHvacAcOn", status.toString())
                    }
                }
                updateAirCondition()
            } else if (PluginService.isAirPackageConfigured) {
                Utils.openAirConditioning(context)
            } else {
                ToastUtils.showShort(context.getString(R.string.device_not_supported))
            }
        }

        ivTemperatureLeft.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            runCatching {
                if (BydDeviceManager.isBydDevice()) {
                    if (!BydDeviceManager.isConnected()) {
                        this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                    } else {
                        // The current temperature is parsed from the displayed text. When the
                        // placeholder is shown, toInt throws, runCatching catches it and nothing
                        // is sent. The new value is not clamped here.
                        val temperature = tvTemperature.text.toString().toInt()
                        BydDeviceManager.setAcTemperature(temperature - 1)
                        updateAirCondition()
                    }
                } else {
                    // Like the BYD branch, this branch calls updateAirCondition after the set.
                    CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                        val currentTemp = CarManager.getCarFloatProperty()
                        // The reading steps by exactly one degree: 22.5 becomes 21.5 here and
                        // 23.5 on the right arrow.
                        val targetTemp = currentTemp - 1
                        CarManager.setCarFloatProperty(targetTemp)
                        CarManager.reportEvent(
                            context,
                            "CarSetHvacTemperatureCurrent",
                            targetTemp.toString()
                        )
                        updateAirCondition()
                    }
                }
            }
        }

        ivTemperatureRight.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            runCatching {
                if (BydDeviceManager.isBydDevice()) {
                    if (!BydDeviceManager.isConnected()) {
                        this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                    } else {
                        // This is the same parse as the left arrow, so a placeholder means no set
                        // call. A shown 30 sends 31, and a reading of 31 is then shown as the
                        // placeholder.
                        val temperature = tvTemperature.text.toString().toInt()
                        BydDeviceManager.setAcTemperature(temperature + 1)
                        updateAirCondition()
                    }
                } else {
                    CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                        val currentTemp = CarManager.getCarFloatProperty()
                        val targetTemp = currentTemp + 1
                        CarManager.setCarFloatProperty(targetTemp)
                        CarManager.reportEvent(
                            context,
                            "CarSetHvacTemperatureCurrent",
                            targetTemp.toString()
                        )
                        updateAirCondition()
                    }
                }
            }
        }

        ivWindLevelLeft.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            runCatching {
                if (BydDeviceManager.isBydDevice()) {
                    if (!BydDeviceManager.isConnected()) {
                        this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                    } else {
                        // The wind level also comes from the shown text, and it is kept at 0 or
                        // above: with "0" shown, 0 is sent.
                        val level = tvWindLevel.text.toString().toInt()
                        BydDeviceManager.setWindLevel((level - 1).coerceAtLeast(0))
                        updateAirCondition()
                    }
                } else {
                    CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                        // The fan level is read from the car property, not from the text, so a
                        // placeholder on screen does not block this path.
                        val value = CarManager.getCarIntProperty()
                        val target = (value - 1).coerceAtLeast(0)
                        CarManager.setCarIntProperty(target)
                        CarManager.reportEvent(context, "CarSetHvacFanSpeed", target.toString())
                        updateAirCondition()
                    }
                }
            }
        }

        ivWindLevelRight.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            runCatching {
                if (BydDeviceManager.isBydDevice()) {
                    if (!BydDeviceManager.isConnected()) {
                        this@AirConditionPluginElement.navigationV2("drarotia://launcher/byd/adb/authorization")
                    } else {
                        val level = tvWindLevel.text.toString().toInt()
                        // There is no upper clamp on this side: a shown 10 sends 11, and a
                        // reported 11 falls outside 0..10 and shows the placeholder.
                        BydDeviceManager.setWindLevel(level + 1)
                        updateAirCondition()
                    }
                } else {
                    CarManager.checkPermission(CarManager.getCarInfoPermission()) {
                        val value = CarManager.getCarIntProperty()
                        // Unlike the left arrow, the raised value has no bound before it is set.
                        val target = value + 1
                        CarManager.setCarIntProperty(target)
                        CarManager.reportEvent(context, "CarSetHvacFanSpeed", target.toString())
                        updateAirCondition()
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Properties are registered only on the CarManager path. BYD devices read their state
        // through BydDeviceManager alone.
        if (!BydDeviceManager.isBydDevice()) {
            val available = CarManager.isCarAvailable
            registeredAvailable = available
            // HVAC property ids; -1 when the car service is unavailable
            CarManager.registerProperties(
                if (available) 557842477 else -1,
                if (available) 559939636 else -1,
                if (available) 557842479 else -1
            )
        }
        // The initial refresh fills the views on attach. The observer then refreshes them again on
        // every BYD connection-state change, with this element as the lifecycle owner.
        updateAirCondition()
        BydDeviceManager.connectionState.observe(this) {
            updateAirCondition()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!BydDeviceManager.isBydDevice()) {
            val available = registeredAvailable
            // These ids must match the ones registered in onAttachedToWindow, so the availability
            // recorded there is reused.
            CarManager.unregisterProperties(
                if (available) 557842477 else -1,
                if (available) 559939636 else -1,
                if (available) 557842479 else -1
            )
        }
    }

    /**
     * Runs in this element's lifecycleScope and returns at once. The views change after the 100 ms
     * delay, so callers see no update on return.
     */
    fun updateAirCondition() {
        lifecycleScope.launch {
            if (BydDeviceManager.isBydDevice()) {
                delay(100)
                runCatching {
                    // A null state is treated as off: opened is hidden and initStatus is shown.
                    if (BydDeviceManager.getAcState()?.state == 1) {
                        binding.opened.show()
                        binding.initStatus.hide()
                    } else {
                        binding.opened.hide()
                        binding.initStatus.show()
                    }

                    // The unit and wind icon are made visible on each successful pass, undoing the
                    // invisible() set by a previous failure.
                    binding.tvTemperatureUnit.show()
                    binding.ivWind.show()

                    // getAcState() is called once for each field, and a null state maps to -1. For
                    // example, a temperature of 9, 31 or -1 shows the placeholder, while 30 is
                    // shown as "30".
                    val temperature = BydDeviceManager.getAcState()?.temperatureMain ?: -1
                    val windLevel = BydDeviceManager.getAcState()?.windLevel ?: -1
                    if (temperature in 10..30) {
                        binding.tvTemperature.text = temperature.toString()
                    } else {
                        binding.tvTemperature.text = "\u2014\u2014"
                    }
                    // The fan range is inclusive at both ends: 0 and 10 show as numbers, and -1 or
                    // 11 show the placeholder.
                    if (windLevel in 0..10) {
                        binding.tvWindLevel.text = windLevel.toString()
                    } else {
                        binding.tvWindLevel.text = "\u2014\u2014"
                    }
                }.onFailure {
                    binding.tvTemperature.text = "\u2014\u2014"
                    binding.tvWindLevel.text = "\u2014\u2014"
                    binding.tvTemperatureUnit.invisible()
                    binding.ivWind.invisible()
                }
            } else {
                delay(100)
                // A failed read shows the placeholders and skips the events.
                runCatching {
                    val status = CarManager.isCarStateActive()
                    if (status) {
                        binding.opened.show()
                        binding.initStatus.hide()
                    } else {
                        binding.opened.hide()
                        binding.initStatus.show()
                    }

                    // toInt truncates toward zero, so a reading of 22.5 is shown and reported as
                    // 22, and 30.9 becomes 30, which is still inside the range.
                    val temperature = CarManager.getCarFloatProperty().toInt()
                    if (temperature in 10..30) {
                        binding.tvTemperature.text = temperature.toString()
                    } else {
                        binding.tvTemperature.text = "\u2014\u2014"
                    }

                    val windLevel = CarManager.getCarIntProperty()
                    if (windLevel in 0..10) {
                        binding.tvWindLevel.text = windLevel.toString()
                    } else {
                        binding.tvWindLevel.text = "\u2014\u2014"
                    }

                    // These events are sent only after all three reads succeed. Each carries the
                    // displayed int values, not the raw float.
                    CarManager.reportEvent(context, "CarGetHvacAcOn", status.toString())
                    CarManager.reportEvent(context, "CarGetHvacTemperatureCurrent", temperature.toString())
                    CarManager.reportEvent(context, "CarGetHvacFanSpeed", windLevel.toString())
                }.onFailure {
                    // Unlike the BYD path, this failure only resets the texts and leaves the unit
                    // and wind icon as they were.
                    binding.tvTemperature.text = "\u2014\u2014"
                    binding.tvWindLevel.text = "\u2014\u2014"
                }
            }
        }
    }
}
