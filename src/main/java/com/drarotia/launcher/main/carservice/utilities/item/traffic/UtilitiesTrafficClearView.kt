/*
 * Shows live download and upload speeds: the layout is filled from the manager's current value on
 * construction, then follows the manager's speed LiveData while attached to a window and stops on
 * detach. Each value is split into a number and a K/s, M/s or G/s unit for each direction.
 */
package com.drarotia.launcher.main.carservice.utilities.item.traffic

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesTrafficBinding
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager

class UtilitiesTrafficClearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CoordinatorLayout(context, attrs) {

    private val binding: LayoutFragmentUtiltiesTrafficBinding
    /**
     * Kept as one instance so the same observer can be removed on detach.
     */
    private val trafficObserver = Observer<LongArray> { value ->
        updateTraffic(value)
    }

    companion object {
        private fun formatSpeed(bytes: Long): Pair<String, String> {
            return when {
                // Thresholds use powers of 1024, e.g. 1536 bytes gives "1.5" K/s and 1000000 bytes
                // stays in K/s as "976.6".
                bytes < 1024L * 1024 -> "%.1f".format(bytes / 1024.0) to "K/s"
                bytes < 1024L * 1024 * 1024 -> "%.1f".format(bytes / (1024.0 * 1024)) to "M/s"
                else -> "%.1f".format(bytes / (1024.0 * 1024 * 1024)) to "G/s"
            }
        }
    }

    init {
        binding = LayoutFragmentUtiltiesTrafficBinding.inflate(LayoutInflater.from(context), this, true)
        updateTraffic()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TrafficStatsManager.instance.apply {
            // observeForever ignores lifecycles, so the removal in onDetachedFromWindow is
            // required to stop updates to a detached view.
            speed.observeForever(trafficObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TrafficStatsManager.instance.speed.removeObserver(trafficObserver)
    }


    @SuppressLint("SetTextI18n")
    fun updateTraffic(
        traffic: LongArray? = null,
    ) {
        // Index 0 is the download speed, index 1 the upload speed, both in bytes per second
        val speed = (traffic ?: TrafficStatsManager.instance.speed.value ?: longArrayOf(0L, 0L)).let {
            // Missing entries default to 0, so a short or empty array shows zero speed.
            longArrayOf(it.getOrElse(0) { 0L }, it.getOrElse(1) { 0L })
        }
        formatSpeed(speed[0]).also { (num, unit) ->
            binding.downSpeed.text = num.removeSuffix(".0")
            binding.downSpeedUnit.text = unit
        }
        formatSpeed(speed[1]).also { (num, unit) ->
            binding.uploadSpeed.text = num.removeSuffix(".0")
            binding.uploadSpeedUnit.text = unit
        }
    }
}
