/*
 * Shows the vehicle's current speed in a car-play plugin view, reading from BydDeviceManager or
 * CarManager depending on isBydDevice(). On attach it registers the speed property for non-BYD
 * devices, draws once, then polls through repeatTimer(1500) in lifecycleScope, and BYD devices
 * also redraw on connection changes. Detach unregisters the property, so attach and detach must
 * pair. Every path writes either a number or two em dashes into speedNum.
 */
package com.drarotia.launcher.main.home.carplay.other.speed

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutCarPlayPluginSpeedBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import kotlinx.coroutines.launch
import java.util.Locale

class SpeedPluginElement(context: Context) : CarPlayPluginElement(context) {

  val binding = LayoutCarPlayPluginSpeedBinding.inflate(LayoutInflater.from(context), this, true)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (!BydDeviceManager.isBydDevice()) {
      CarManager.registerProperties(CarManager.getSpeedPropertyId())
    }
    updateSpeed()
    lifecycleScope.launch { repeatTimer(1500) { updateSpeed() } }
    if (BydDeviceManager.isBydDevice()) {
      BydDeviceManager.connectionState.observe(this) { updateSpeed() }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    if (!BydDeviceManager.isBydDevice()) {
      CarManager.unregisterProperties(CarManager.getSpeedPropertyId())
    }
  }

  fun updateSpeed() {
    try {
      if (BydDeviceManager.isBydDevice()) {
        if (BydDeviceManager.isConnected()) {
          val speed = BydDeviceManager.getSpeed()
          // BYD speed is shown as an integer without unit conversion, and values outside 0..400
          // show dashes.
          if (speed in 0..400) {
            binding.speedNum.text = String.format(Locale.CHINA, "%d", speed)
          } else {
            binding.speedNum.text = "\u2014\u2014"
          }
        } else {
          binding.speedNum.text = "\u2014\u2014"
        }
      } else {
        // An empty permission string is passed when CarManager.requiresPermission is false.
        CarManager.checkPermission(if (CarManager.requiresPermission) "android.car.permission.CAR_SPEED" else "") {
          val speed = CarManager.getSpeed()
          // The 0..400 check applies to the raw value before conversion, so for example 10.0 is
          // shown as 36.0.
          if (speed in 0.0..400.0) {
            // m/s to km/h
            val speedStr = String.format(Locale.CHINA, "%.1f", speed * 3.6)
            binding.speedNum.text = speedStr
            CarManager.reportEvent(context, "CarGetVehicleSpeed", speedStr)
          } else {
            binding.speedNum.text = "\u2014\u2014"
          }
        }
      }
    } catch (ex: Throwable) {
      binding.speedNum.text = "\u2014\u2014"
    }
  }

}
