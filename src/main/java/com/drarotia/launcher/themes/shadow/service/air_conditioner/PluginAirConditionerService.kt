/*
 * Reads and changes the air conditioner through one of several backends, chosen again on every
 * call: a BYD device first, then an available car, then a configured air-conditioning package, and
 * otherwise a "device not supported" toast. Reads return unknownState (all fields -1) whenever
 * data cannot be obtained. On a BYD device that is not connected, the toggle and adjust calls open
 * the authorization route instead of acting. The two adjust methods have only a BYD branch and a
 * CarManager branch.
 */
package com.drarotia.launcher.themes.shadow.service.air_conditioner

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.PluginService

object PluginAirConditionerService {

    /**
     * Power is 1 or 0 on the car path, while the BYD path copies its state field as it comes.
     */
    fun queryAirConditionerState(context: Context): PluginAirConditionerState {
        return when {
            BydDeviceManager.isBydDevice() -> {
                if (BydDeviceManager.isConnected()) {
                    // A null AC state from the device manager falls through the elvis to
                    // unknownState.
                    BydDeviceManager.getAcState()?.run {
                        PluginAirConditionerState(
                            state,
                            temperatureMain,
                            windLevel
                        )
                    } ?: unknownState
                } else {
                    unknownState
                }
            }

            CarManager.carAvailable -> {
                // The permission call is wrapped so an exception from it becomes a failed result,
                // which yields unknownState instead of propagating.
                val result = runCatching {
                    CarManager.permission(CarManager.carInfoPermission)
                }
                if (result.isSuccess) {
                    // Reading the properties may still fail; fall back to the unknown state
                    try {
                        // Power is derived from the active flag, so the car path never reports
                        // anything other than 1 or 0.
                        val state = if (CarManager.isCarStateActive) 1 else 0
                        val windLevel = CarManager.carIntProperty
                        val temperature = CarManager.carFloatProperty
                        PluginAirConditionerState(
                            state,
                            temperature.toInt(),
                            windLevel
                        )
                    } catch (e: Exception) {
                        unknownState
                    }
                } else {
                    unknownState
                }
            }

            PluginService.isAirPackageConfigured -> {
                // Only the external package's UI is opened; no state is read, so the caller still
                // gets unknownState.
                Utils.openAirConditioning(context)
                unknownState
            }

            else -> {
                ToastUtils.showShort(context.getString(R.string.device_not_supported))
                unknownState
            }
        }
    }

    fun toggleAirConditioner(context: Context) {
        when {
            BydDeviceManager.isBydDevice() -> {
                if (BydDeviceManager.isConnected()) {
                    BydDeviceManager.getAcState()?.run {
                        // Only state 1 counts as on; any other value, such as 0, leads to
                        // setAcState(true).
                        val value = if (this.state == 1) false else true
                        BydDeviceManager.setAcState(value)
                    }
                } else {
                    // The toggle is not performed or queued; only the authorization screen opens.
                    context.navigationV2("drarotia://launcher/byd/adb/authorization")
                }
            }

            CarManager.carAvailable -> {
                // Exceptions thrown synchronously by the permission call are discarded, so a
                // failure here is silent.
                runCatching {
                    CarManager.permission(CarManager.carInfoPermission) {
                        // The current state is read inside the permission callback and inverted,
                        // so the toggle acts on the state at the moment the callback runs.
                        val enabled = CarManager.isCarStateActive.not()
                        // Car availability is checked again inside the callback before the HVAC
                        // manager is used.
                        if (CarManager.carAvailable) {
                            CarManager.getHvacManager().setAcPower(enabled)
                        }
                    }
                }
            }

            PluginService.isAirPackageConfigured -> {
                Utils.openAirConditioning(context)
            }

            else -> {
                ToastUtils.showShort(context.getString(R.string.device_not_supported))
            }
        }
    }

    /**
     * The temperature is passed through without range checks; on the non-BYD path it is converted
     * to Float, so 22 becomes 22.0f.
     */
    fun adjustTemperature(context: Context, temperature: Int) {
        when {
            BydDeviceManager.isBydDevice() -> {
                if (BydDeviceManager.isConnected()) {
                    BydDeviceManager.setAcTemperature(temperature)
                } else {
                    context.navigationV2("drarotia://launcher/byd/adb/authorization")
                }
            }

            else -> {
                // This call is not wrapped in runCatching, so anything it throws reaches the
                // caller.
                CarManager.permission(CarManager.carInfoPermission) {
                    CarManager.setCarFloatProperty(temperature.toFloat())
                }
            }
        }
    }

    fun adjustWindLevel(context: Context, windLevel: Int) {
        when {
            BydDeviceManager.isBydDevice() -> {
                if (BydDeviceManager.isConnected()) {
                    BydDeviceManager.setWindLevel(windLevel)
                } else {
                    context.navigationV2("drarotia://launcher/byd/adb/authorization")
                }
            }

            else -> {
                CarManager.permission(CarManager.carInfoPermission) {
                    // The wind level is forwarded unchanged as the integer property value.
                    CarManager.setCarIntProperty(windLevel)
                }
            }
        }
    }

}
