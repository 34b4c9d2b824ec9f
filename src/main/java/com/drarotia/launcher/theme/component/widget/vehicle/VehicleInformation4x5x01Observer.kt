/*
 * Drives the 4x5 vehicle-information widget from observed values, with one observer per feed and
 * its mode deciding how onChanged reads the data. Mode 0 takes a String and shows it as the speed.
 * Any other mode takes a VehicleTirePressure and handles each of the four wheels in turn: it sets
 * the reading text, picks normal or abnormal colours for the value and unit labels through
 * WidgetUtil.applyTextColor, and shows the warning icon only for a low reading. The element's
 * colour fields go in as the first colour and the Colors constants as the second. If anything
 * inside the tyre try block throws, all four wheels are reset to the placeholder state.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import androidx.lifecycle.Observer
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setVisible

class VehicleInformation4x5x01Observer(
    private val element: VehicleInformation4x5x01Element,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (mode) {
            0 -> {
                // A mode-0 observer expects String data, and this cast sits outside any try, so
                // null or another type makes onChanged itself throw.
                val speed = data as String
                element.binding.tvSpeed.text = speed
            }
            else -> {
                // This cast also runs before the try, so only failures while reading the four
                // pressures or updating the views reach the catch branch.
                val vehicleTirePressure = data as VehicleInformTool.VehicleTirePressure
                with(element.binding) {
                    try {
                        val leftFront = vehicleTirePressure.leftFront
                        val rightFront = vehicleTirePressure.rightFront
                        val leftRear = vehicleTirePressure.leftRear
                        val rightRear = vehicleTirePressure.rightRear
                        // A reading is shown as text only when it lies in the closed range 0..3.5,
                        // using Kotlin's default float formatting. For example, 2.4 shows "2.4"
                        // and 2.0 shows "2.0", while 3.6 or -1 shows "--".
                        val leftFrontStr = if (leftFront in 0f..3.5f) "$leftFront" else "--"
                        val rightFrontStr = if (rightFront in 0f..3.5f) "$rightFront" else "--"
                        val leftRearStr = if (leftRear in 0f..3.5f) "$leftRear" else "--"
                        val rightRearStr = if (rightRear in 0f..3.5f) "$rightRear" else "--"
                        // Pressures between 0 and 2.3 are shown as abnormal with the warning icon
                        tvTire01.text = leftFrontStr
                        // Abnormal means strictly between 0 and 2.3. Exactly 0 shows "0.0" in the
                        // normal colour with no icon, and 2.3 itself counts as normal. A value
                        // above 3.5 is not abnormal either, so it shows "--" in the normal colour.
                        WidgetUtil.applyTextColor(
                            tvTire01,
                            if (leftFront > 0 && leftFront < 2.3f) element.abnormalColor01 else element.fontColor01,
                            if (leftFront > 0 && leftFront < 2.3f) Colors.colorEd6262 else Colors.colorWhite01
                        )
                        // The unit label uses the same test as the value, but with the element's
                        // second colour pair and the _60 constants.
                        WidgetUtil.applyTextColor(
                            tvTireUnit01,
                            if (leftFront > 0 && leftFront < 2.3f) element.abnormalColor02 else element.fontColor02,
                            if (leftFront > 0 && leftFront < 2.3f) Colors.colorEd6262_60 else Colors.colorWhite01_60
                        )
                        // The warning icon follows the same strict 0 < x < 2.3 test as the
                        // colours, so icon and colour always agree for a wheel.
                        ivVehicleTire01.setVisible(leftFront > 0 && leftFront < 2.3f)
                        // Front-right, rear-left and rear-right repeat the front-left steps on the
                        // views numbered 02, 03 and 04.
                        tvTire02.text = rightFrontStr
                        WidgetUtil.applyTextColor(
                            tvTire02,
                            if (rightFront > 0 && rightFront < 2.3f) element.abnormalColor01 else element.fontColor01,
                            if (rightFront > 0 && rightFront < 2.3f) Colors.colorEd6262 else Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit02,
                            if (rightFront > 0 && rightFront < 2.3f) element.abnormalColor02 else element.fontColor02,
                            if (rightFront > 0 && rightFront < 2.3f) Colors.colorEd6262_60 else Colors.colorWhite01_60
                        )
                        ivVehicleTire02.setVisible(rightFront > 0 && rightFront < 2.3f)
                        tvTire03.text = leftRearStr
                        WidgetUtil.applyTextColor(
                            tvTire03,
                            if (leftRear > 0 && leftRear < 2.3f) element.abnormalColor01 else element.fontColor01,
                            if (leftRear > 0 && leftRear < 2.3f) Colors.colorEd6262 else Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit03,
                            if (leftRear > 0 && leftRear < 2.3f) element.abnormalColor02 else element.fontColor02,
                            if (leftRear > 0 && leftRear < 2.3f) Colors.colorEd6262_60 else Colors.colorWhite01_60
                        )
                        ivVehicleTire03.setVisible(leftRear > 0 && leftRear < 2.3f)
                        tvTire04.text = rightRearStr
                        WidgetUtil.applyTextColor(
                            tvTire04,
                            if (rightRear > 0 && rightRear < 2.3f) element.abnormalColor01 else element.fontColor01,
                            if (rightRear > 0 && rightRear < 2.3f) Colors.colorEd6262 else Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit04,
                            if (rightRear > 0 && rightRear < 2.3f) element.abnormalColor02 else element.fontColor02,
                            if (rightRear > 0 && rightRear < 2.3f) Colors.colorEd6262_60 else Colors.colorWhite01_60
                        )
                        ivVehicleTire04.setVisible(rightRear > 0 && rightRear < 2.3f)
                    } catch (e: Throwable) {
                        // On any failure every wheel is reset to "--", with normal value and unit
                        // colours and a hidden icon. Views already updated before the exception
                        // are overwritten rather than left half-applied.
                        tvTire01.text = "--"
                        WidgetUtil.applyTextColor(
                            tvTire01,
                            element.fontColor01,
                            Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit01,
                            element.fontColor02,
                            Colors.colorWhite01_60
                        )
                        ivVehicleTire01.setGone()
                        tvTire02.text = "--"
                        WidgetUtil.applyTextColor(
                            tvTire02,
                            element.fontColor01,
                            Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit02,
                            element.fontColor02,
                            Colors.colorWhite01_60
                        )
                        ivVehicleTire02.setGone()
                        tvTire03.text = "--"
                        WidgetUtil.applyTextColor(
                            tvTire03,
                            element.fontColor01,
                            Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit03,
                            element.fontColor02,
                            Colors.colorWhite01_60
                        )
                        ivVehicleTire03.setGone()
                        tvTire04.text = "--"
                        WidgetUtil.applyTextColor(
                            tvTire04,
                            element.fontColor01,
                            Colors.colorWhite01
                        )
                        WidgetUtil.applyTextColor(
                            tvTireUnit04,
                            element.fontColor02,
                            Colors.colorWhite01_60
                        )
                        // After this last reset onChanged returns normally, so the caught
                        // exception does not propagate.
                        ivVehicleTire04.setGone()
                    }
                }
            }
        }
    }
}
