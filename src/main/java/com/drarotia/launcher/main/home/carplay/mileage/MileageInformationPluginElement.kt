/*
 * Shows the current vehicle speed in a car-play tile, reading it from BydDeviceManager on BYD
 * devices and from CarManager elsewhere. refreshStatus switches between the data block and the
 * no-data background and writes the speed text. Attaching registers the speed property on non-BYD
 * devices, then refreshes at once, every 1500 ms, and on BYD connection changes. Detaching
 * unregisters that property.
 */
package com.drarotia.launcher.main.home.carplay.mileage

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.R
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutCarPlayPluginMilegageBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import kotlinx.coroutines.launch

class MileageInformationPluginElement(context: Context) : CarPlayPluginElement(context) {

    val binding: LayoutCarPlayPluginMilegageBinding = LayoutCarPlayPluginMilegageBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    fun refreshStatus() {
        val binding = binding
        // Any exception thrown while reading or displaying the speed is caught here and falls
        // through to the no-data state below.
        kotlin.runCatching {
            if (BydDeviceManager.isBydDevice()) {
                if (BydDeviceManager.isConnected()) {
                    binding.carPlayMileageBgBlock.show()
                    binding.carPlayMileageNoDataBg.hide()

                    val speed = BydDeviceManager.getSpeed()
                    // A negative speed from the BYD manager is shown as the dash placeholder
                    // rather than a number.
                    binding.speed.text = if (speed >= 0) {
                        "%d".format(speed)
                    } else {
                        "——"
                    }
                } else {
                    binding.carPlayMileageBgBlock.hide()
                    binding.carPlayMileageNoDataBg.show()

                    binding.speed.text = "——"
                }
            } else {
                // The display update only runs inside this callback, so the view keeps its
                // previous state until the callback fires.
                CarManager.checkPermission(
                    if (CarManager.carAvailable) "android.car.permission.CAR_SPEED" else ""
                ) {
                    binding.carPlayMileageBgBlock.show()
                    binding.carPlayMileageNoDataBg.hide()

                    val mileage = CarManager.getSpeedMtr()
                    // The raw value is scaled by 3.6 and shown with one decimal, e.g. 10.0 becomes
                    // "36.0".
                    val value = "%.1f".format(mileage * 3.6)
                    binding.speed.text = value
                    CarManager.reportEvent(
                        context, "CarGetVehicleSpeed", value
                    )
                }
            }
        }.onFailure {
            // Shares the disconnected-state layout: no-data background visible and a dash instead
            // of a number.
            binding.carPlayMileageBgBlock.hide()
            binding.carPlayMileageNoDataBg.show()

            binding.speed.text = "——"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 注册监听
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(CarManager.speedPropertyId)
        }

        refreshStatus()

        // Polling keeps the value current even when no connection change is observed.
        lifecycleScope.launch {
            repeatTimer(1500L) {
                refreshStatus()
            }
        }
        if (BydDeviceManager.isBydDevice()) {
            BydDeviceManager.connectionState.observe(this) {
                refreshStatus()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 反注册监听
        if (!BydDeviceManager.isBydDevice()) {
            // Mirrors the registration in onAttachedToWindow, under the same BYD check, so each
            // registration is paired with its removal.
            CarManager.unregisterProperties(CarManager.speedPropertyId)
        }
    }
}
