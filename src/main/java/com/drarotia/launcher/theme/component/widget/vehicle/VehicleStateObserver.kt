/*
 * Reacts to every change of the watched Boolean by asking VehicleInformTool for fresh vehicle
 * data, ignoring the Boolean itself. The constructor's type chooses which requests run.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import androidx.lifecycle.Observer

/**
 * Refreshes the vehicle information of the 4x5 elements when the observed state changes.
 */
class VehicleStateObserver(private val type: Int) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        // Type 0 requests mileage and tyre info inside the 01 element's scope. Every other value
        // requests speed and mileage inside the 02 element's scope.
        when (type) {
            0 -> {
                with(VehicleInformation4x5x01Element) {
                    VehicleInformTool.getRemainingMileageInfo()
                    VehicleInformTool.getTyreInfo()
                }
            }
            else -> {
                with(VehicleInformation4x5x02Element) {
                    VehicleInformTool.getVehicleCurrentSpeed()
                    VehicleInformTool.getRemainingMileageInfo()
                }
            }
        }
    }
}
