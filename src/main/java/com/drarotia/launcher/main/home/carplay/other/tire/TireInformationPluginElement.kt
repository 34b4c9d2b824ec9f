/*
 * Shows the four tire pressures in kPa on a car-play tile and refreshes them while the tile is
 * attached. updateTyre reads the pressures from BydDeviceManager on BYD devices and from
 * CarManager float properties otherwise, marks missing readings, and writes each value through
 * withKpaUnit into the bound views. It runs on attach, through repeatTimer, and on BYD connection
 * changes. CarManager property registration on non-BYD devices is tied to attach and detach.
 */
package com.drarotia.launcher.main.home.carplay.other.tire

import android.car.VehicleAreaWheel
import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutCarPlayPluginTileInfoBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import kotlinx.coroutines.launch

class TireInformationPluginElement(context: Context) : CarPlayPluginElement(context) {

    val binding = LayoutCarPlayPluginTileInfoBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Appends " kpa" and colors only the value part. For "230", the source is "230 kpa" and the
     * span covers indices 0 to 3, so the unit keeps the view's own color.
     */
    fun withKpaUnit(s: String): SpannableString {
        val source = s + " kpa"
        val span = SpannableString(source)
        span.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF22262C")),
            0,
            s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    fun updateTyre() {
        runCatching {

            var leftFront = 0
            var rightFront = 0
            var leftRear = 0
            var rightRear = 0

            if (BydDeviceManager.isBydDevice()) {
                if (BydDeviceManager.isConnected()) {
                    leftFront = BydDeviceManager.getTirePressure2(1)
                    rightFront = BydDeviceManager.getTirePressure2(2)
                    leftRear = BydDeviceManager.getTirePressure2(3)
                    rightRear = BydDeviceManager.getTirePressure2(4)
                } else {
                    // -1 marks a missing reading; it falls outside 0..350, so it ends up as
                    // dashes.
                    leftFront = -1
                    rightFront = -1
                    leftRear = -1
                    rightRear = -1
                }
            } else {
                leftFront = -1
                rightFront = -1
                leftRear = -1
                rightRear = -1
                // The values below reflect these reads only if the callback has run by the time
                // the text is built. Otherwise the -1 defaults show as dashes.
                CarManager.checkPermission("") {
                    // This inner runCatching keeps property failures away from the outer
                    // onFailure, so any value already assigned stays.
                    runCatching {
                        // Each float is scaled by 1000 and truncated by toInt, so 0.2345 becomes
                        // 234.
                        leftFront = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_FRONT) * 1000).toInt()
                        rightFront = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_FRONT) * 1000).toInt()
                        leftRear = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_REAR) * 1000).toInt()
                        rightRear = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_REAR) * 1000).toInt()
                        CarManager.reportTirePressure(context, hashMapOf(
                            "type" to "CarService",
                            "leftFront" to "$leftFront",
                            "rightFront" to "$rightFront",
                            "leftRear" to "$leftRear",
                            "rightRear" to "$rightRear",
                        ))
                    }
                }
            }

            // Readings outside 0..350 are shown as dashes
            val leftFrontText = if (leftFront in 0..350) "$leftFront" else "——"
            val rightFrontText = if (rightFront in 0..350) "$rightFront" else "——"
            val leftRearText = if (leftRear in 0..350) "$leftRear" else "——"
            val rightRearText = if (rightRear in 0..350) "$rightRear" else "——"

            binding.leftFrontTyre.text = withKpaUnit(leftFrontText)
            binding.rightFrontTyre.text = withKpaUnit(rightFrontText)
            binding.leftRearTyre.text = withKpaUnit(leftRearText)
            binding.rightRearTyre.text = withKpaUnit(rightRearText)
        }.onFailure {
            binding.leftFrontTyre.text = withKpaUnit("——")
            binding.rightFrontTyre.text = withKpaUnit("——")
            binding.leftRearTyre.text = withKpaUnit("——")
            binding.rightRearTyre.text = withKpaUnit("——")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!BydDeviceManager.isBydDevice()) {
            // Paired with unregisterProperties(-1) in onDetachedFromWindow.
            CarManager.registerProperties(-1)
        }
        // Fills the tile at once instead of waiting for the timer.
        updateTyre()
        lifecycleScope.launch { repeatTimer(10 * 60 * 1000L) { updateTyre() } }
        if (BydDeviceManager.isBydDevice()) {
            // A change in BYD connection triggers a new read, so a later connect replaces the
            // dashes.
            BydDeviceManager.connectionState.observe(this) { updateTyre() }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.unregisterProperties(-1)
        }
    }
}
