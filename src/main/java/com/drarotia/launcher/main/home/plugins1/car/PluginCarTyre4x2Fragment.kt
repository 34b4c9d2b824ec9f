/*
 * Shows four tyre pressures, left front to right rear, in a view-bound layout. On a BYD device the
 * values come from BydDeviceManager while it is connected; on other devices they come from
 * CarManager float properties scaled by 1000. refreshTyres runs once when the views are set up,
 * again on each ten-minute timer tick in the view lifecycle scope, and, on BYD devices, on every
 * change of connection state. On non-BYD devices, property registration in initViews is paired
 * with unregistration in onDestroyView.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.car.VehicleAreaWheel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarTyre4x2Binding
import kotlinx.coroutines.launch

class PluginCarTyre4x2Fragment:BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.value.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registerProperties(-1) call in initViews, so both happen only on non-BYD
        // devices.
        if (!BydDeviceManager.isBydDevice()) CarManager.unregisterProperties(-1)
    }

    override fun initViews() {
        if (!BydDeviceManager.isBydDevice()) {
            CarManager.registerProperties(-1)
        }

        refreshTyres()

        // Refresh the tyre pressures every ten minutes
        viewLifecycleOwner.lifecycleScope.launch {
            // Ten minutes expressed in milliseconds; the launch is tied to viewLifecycleOwner, so
            // the timer ends with the view.
            repeatTimer(10 * 60 * 1000L) {
                refreshTyres()
            }
        }

        if (BydDeviceManager.isBydDevice()) {
            BydDeviceManager.apply {
                connectionState.observe(viewLifecycleOwner) {
                    refreshTyres()
                }
            }
        }
    }

    /**
     * Lazy, so the binding is inflated on first access, from onCreateView or refreshTyres, and the
     * same instance is returned after that.
     */
    private val binding = lazy { LayoutFragmentPluginCarTyre4x2Binding.inflate(layoutInflater) }

    fun refreshTyres() {
        runCatching {
            var leftFront:Int
            var rightFront: Int
            var leftRear: Int
            var rightRear: Int
            if (BydDeviceManager.isBydDevice()) {
                // While the BYD connection is down, all four values stay at -1, which the range
                // check shows as dashes.
                if (BydDeviceManager.isConnected()) {
                    leftFront = BydDeviceManager.getTirePressure2(1)
                    rightFront = BydDeviceManager.getTirePressure2(2)
                    leftRear = BydDeviceManager.getTirePressure2(3)
                    rightRear = BydDeviceManager.getTirePressure2(4)
                } else {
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
                // The display below reads the four variables after checkPermission returns, so any
                // wheel the block has not assigned by then still shows dashes.
                CarManager.checkPermission("") {
                    // If one property read throws, the later wheels keep -1 and reportTirePressure
                    // is skipped.
                    runCatching {
                        // Scales the float reading by 1000 and truncates it; for example, 0.25
                        // becomes 250 and is shown, while 0.4 becomes 400 and falls outside
                        // 0..350.
                        leftFront = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_FRONT) * 1000).toInt()
                        rightFront = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_FRONT) * 1000).toInt()
                        leftRear = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_REAR) * 1000).toInt()
                        rightRear = (CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_REAR) * 1000).toInt()

                        CarManager.reportTirePressure(context,
                            hashMapOf(
                                "type" to "CarService",
                                "leftFront" to leftFront.toString(),
                                "rightFront" to rightFront.toString(),
                                "leftRear" to leftRear.toString(),
                                "rightRear" to rightRear.toString()
                            ))
                    }
                }
            }
            // Values outside the plausible range are shown as dashes
            val leftFrontStr = if (leftFront in 0..350) "$leftFront" else "——"
            val rightFrontStr = if (rightFront in 0..350) "$rightFront" else "——"
            val leftRearStr = if (leftRear in 0..350) "$leftRear" else "——"
            val rightRearStr = if (rightRear in 0..350) "$rightRear" else "——"
            binding.value.apply {
                leftFrontTyre.text = leftFrontStr
                rightFrontTyre.text = rightFrontStr
                leftRearTyre.text = leftRearStr
                rightRearTyre.text = rightRearStr
            }
        }.onFailure {
            binding.value.apply {
                leftFrontTyre.text = "——"
                rightFrontTyre.text = "——"
                leftRearTyre.text = "——"
                rightRearTyre.text = "——"
            }
        }
    }
}
