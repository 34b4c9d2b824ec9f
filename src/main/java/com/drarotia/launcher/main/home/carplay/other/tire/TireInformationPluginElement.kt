package com.drarotia.launcher.main.home.carplay.other.tire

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
     * Only the value is coloured, so " kpa" keeps the default colour: "230" becomes "230 kpa" with
     * characters 0 to 3 coloured.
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

            var p1 = 0
            var p2 = 0
            var p3 = 0
            var p4 = 0

            if (BydDeviceManager.isBydDevice()) {
                if (BydDeviceManager.isConnected()) {
                    p1 = BydDeviceManager.getTirePressure2(1)
                    p2 = BydDeviceManager.getTirePressure2(2)
                    p3 = BydDeviceManager.getTirePressure2(3)
                    p4 = BydDeviceManager.getTirePressure2(4)
                } else {
                    // -1 falls outside 0..350, so each tyre shows dashes.
                    p1 = -1
                    p2 = -1
                    p3 = -1
                    p4 = -1
                }
            } else {
                p1 = -1
                p2 = -1
                p3 = -1
                p4 = -1
                // Values set in this callback reach the display only if it runs before the range
                // checks below; otherwise the -1 defaults stay and dashes show.
                CarManager.checkPermission("") {
                    // If a read throws, the later tyres keep -1 and nothing is reported.
                    runCatching {
                        // The reading times 1000, truncated: 0.2305 becomes 230 kpa.
                        p1 = (CarManager.getFloatPropertyC() * 1000).toInt()
                        p2 = (CarManager.getFloatPropertyC() * 1000).toInt()
                        p3 = (CarManager.getFloatPropertyC() * 1000).toInt()
                        p4 = (CarManager.getFloatPropertyC() * 1000).toInt()
                        CarManager.reportTirePressure(context, hashMapOf(
                            "type" to "CarService",
                            "leftFront" to "$p1",
                            "rightFront" to "$p2",
                            "leftRear" to "$p3",
                            "rightRear" to "$p4",
                        ))
                    }
                }
            }

            // Readings outside 0..350 are shown as dashes
            val v1 = if (p1 in 0..350) "$p1" else "——"
            val v2 = if (p2 in 0..350) "$p2" else "——"
            val v3 = if (p3 in 0..350) "$p3" else "——"
            val v4 = if (p4 in 0..350) "$p4" else "——"

            binding.leftFrontTyre.text = withKpaUnit(v1)
            binding.rightFrontTyre.text = withKpaUnit(v2)
            binding.leftRearTyre.text = withKpaUnit(v3)
            binding.rightRearTyre.text = withKpaUnit(v4)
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
            // Paired with the unregister in onDetachedFromWindow, on non-BYD devices only.
            CarManager.registerProperties(-1)
        }
        updateTyre()
        // Refreshes every 10 * 60 * 1000 = 600000 ms, ten minutes.
        lifecycleScope.launch { repeatTimer(10 * 60 * 1000L) { updateTyre() } }
        if (BydDeviceManager.isBydDevice()) {
            // A change in connection state refreshes at once instead of waiting for the timer.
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
