/*
 * Writes String data into the 4x5 02 widget: mode 0 sets the speed as given, and any other mode
 * appends " KM" to the mileage, e.g. "120" becomes "120 KM".
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import androidx.lifecycle.Observer

class VehicleInformation4x5x02Observer(
    private val element: VehicleInformation4x5x02Element,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val string = data as String
        when (mode) {
            0 -> {
                element.binding.tvSpeed.text = string
            }
            else -> {
                element.binding.tvMileage.text = "$string KM"
            }
        }
    }
}
