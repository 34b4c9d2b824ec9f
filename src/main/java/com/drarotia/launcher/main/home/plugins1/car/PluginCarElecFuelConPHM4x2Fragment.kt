/*
 * Shows two consumption readings from BydDeviceManager, or a dash placeholder whenever the car is
 * disconnected, a value is not positive, or a read throws. initViews refreshes once, then on a
 * timer and on each connection-state change, always through updateConsumption.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarElecFuelConPhm4x2Binding
import kotlinx.coroutines.launch

class PluginCarElecFuelConPHM4x2Fragment : BaseFragment() {

    /**
     * Inflated with no parent, so onCreateView returns this same root.
     */
    private val binding: LayoutFragmentPluginCarElecFuelConPhm4x2Binding by lazy {
        LayoutFragmentPluginCarElecFuelConPhm4x2Binding.bind(
            layoutInflater.inflate(
                R.layout.layout_fragment_plugin_car_elec_fuel_con_phm4x2,
                null,
                false
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        updateConsumption()
        // Passes a 60000 ms interval to repeatTimer in the fragment's lifecycleScope, not the
        // view's.
        lifecycleScope.launch {
            repeatTimer(60000L) {
                updateConsumption()
            }
        }
        BydDeviceManager.connectionState.observe(viewLifecycleOwner) {
            updateConsumption()
        }
    }

    fun updateConsumption() {
        try {
            if (!BydDeviceManager.isConnected()) {
                binding.elecCon.text = "——"
                binding.fuelCon.text = "——"
                return
            }
            val elec = BydDeviceManager.getElecDrivingRange()
            val fuel = BydDeviceManager.getFuelDrivingRange()
            // Both values must be positive; if either is zero or negative, both labels show
            // dashes. Formatting uses the default locale, so 12 becomes "12.0KWH" or "12,0KWH".
            if (elec > 0 && fuel > 0) {
                binding.elecCon.text = "%.1fKWH".format(BydDeviceManager.getElecDrivingRange().toFloat())
                binding.fuelCon.text = "%.1fL".format(BydDeviceManager.getFuelDrivingRange().toFloat())
            } else {
                binding.elecCon.text = "——"
                binding.fuelCon.text = "——"
            }
        } catch (e: Throwable) {
            binding.elecCon.text = "——"
            binding.fuelCon.text = "——"
        }
    }
}
