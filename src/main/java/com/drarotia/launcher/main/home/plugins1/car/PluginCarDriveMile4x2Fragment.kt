/*
 * Shows a vehicle's total mileage and remaining range in a fragment and refreshes both every 20
 * seconds while the view exists. When BydDeviceManager.isBydDevice() is true, values come from
 * BydDeviceManager and are also refreshed on each change of its connection state. Otherwise they
 * come from CarManager behind permission checks, with two property ids registered in initViews and
 * released in onDestroyView. Every read goes through updateDriveMileAndEndurance, which shows
 * placeholder text if anything in it throws.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarDriveMile4x2Binding
import kotlinx.coroutines.launch

class PluginCarDriveMile4x2Fragment : BaseFragment() {
    /**
     * Inflated once on first access and kept for the fragment's lifetime, so onCreateView returns
     * the same root each time it is called.
     */
    private val binding: LayoutFragmentPluginCarDriveMile4x2Binding by lazy {
        LayoutFragmentPluginCarDriveMile4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!BydDeviceManager.isBydDevice()) {
            // Releases the same two property ids that initViews registered under the same device
            // check, so registrations stay paired.
            CarManager.unregisterProperties(CarManager.propertyIdA, CarManager.propertyIdB)
        }
    }

    override fun initViews() {
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(CarManager.propertyIdA, CarManager.propertyIdB)
        }
        // The immediate call fills the views before the first timer tick; the repeating timer runs
        // in the view's lifecycle scope, tying it to the view rather than the fragment.
        updateDriveMileAndEndurance()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatTimer(20_000) { updateDriveMileAndEndurance() }
        }
        if (BydDeviceManager.isBydDevice()) {
            BydDeviceManager.connectionState.observe(viewLifecycleOwner) {
                updateDriveMileAndEndurance()
            }
        }
    }

    fun updateDriveMileAndEndurance() {
        runCatching {
            binding.apply {
                if (BydDeviceManager.isBydDevice()) {
                    // Total mileage is only read while connected
                    val driveMile = if (BydDeviceManager.isConnected())
                        // The inner runCatching turns a failed read into -1, the same value as
                        // being disconnected, so both cases show the placeholder.
                        runCatching { BydDeviceManager.getDevice().getTotalMileage() }.getOrNull() ?: -1
                    else -1
                    val endurance = BydDeviceManager.getElecDrivingRange()

                    driveMile.let { driveMile ->
                        val value = if (driveMile > 0) driveMile.toString() else "——"
                        this@apply.driveMile.text = value
                    }
                    enduranceMile.text = if (endurance > 0) endurance.toString() else "——"
                } else {
                    // Availability is read once to pick the permission string; the callback checks
                    // isCarAvailable again when it runs.
                    val canGetDrivingMileage = CarManager.isCarAvailable
                    CarManager.checkPermission(
                        if (canGetDrivingMileage) "android.car.permission.CAR_MILEAGE" else ""
                    ) {
                        // Here there is no placeholder: an unavailable car shows -1.0, and a
                        // failed or null read shows 0.0.
                        val drivingMileage = if (CarManager.isCarAvailable) {
                            val delegate = CarManager.getDelegate()
                            runCatching {
                                // Odometer property, global area
                                delegate.propertyManager?.getFloatProperty(291504644, 0)
                            }.getOrNull() ?: 0F
                        } else -1F
                        driveMile.text = drivingMileage.toString()

                        // Reports the value just shown, so an event is sent on every refresh,
                        // including each timer tick.
                        CarManager.reportEvent(context, "CarGetPerfOdometer", drivingMileage.toString())
                    }

                    CarManager.checkPermission(
                        if (canGetDrivingMileage) "android.car.permission.ADJUST_RANGE_REMAINING" else ""
                    ) {
                        // The raw value is divided by 1000 before display, so a raw 250000 is
                        // shown as 250.
                        val energyPercent = CarManager.getCarFloatValueB() / 1000
                        enduranceMile.text = energyPercent.toString()

                        CarManager.reportEvent(context, "CarGetRangeRemaining", energyPercent.toString())
                    }
                }
            }
        }.onFailure {
            // Show placeholders when the values can't be read
             binding.apply {
                 driveMile.text = "——"
                 enduranceMile.text = "——"
             }
        }
    }
}
