/*
 * Polls vehicle speed, remaining range and tyre pressure, and publishes the results through
 * LiveData fields that widgets observe. Each repeatGet method cancels its earlier job, then starts
 * a coroutine on the common scope that calls the matching get method on a fixed interval. That
 * coroutine cancels its own job once its LiveData has no observers. Each get method reads from
 * BydDeviceManager on a BYD device and otherwise from CarManager inside checkPermission. On a
 * failed read it posts "--" or default values. Style strings decide which widget styles get range
 * and tyre readings.
 */
package com.drarotia.launcher.theme.component.widget.vehicle

import android.car.VehicleAreaWheel
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.drarotia.launcher.App
import com.drarotia.launcher.androidcar.CarManager
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.byd.BydDeviceManager
import com.drarotia.launcher.byd.repeatTimer
import java.text.DecimalFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object VehicleInformTool {

    /**
     * Starts as "--" so a widget shows the placeholder until the first reading is posted.
     */
    val speed = MutableLiveData<String>("--")
    /**
     * Holds the only speed poller started here, so calling repeatGetSpeed again replaces the
     * poller instead of adding a second one.
     */
    private var speedJob: Job? = null
    val remainingMileage = MutableLiveData<String>("--")
    private var remainingMileageJob: Job? = null
    /**
     * Has no initial value, so observers receive nothing until getTyreInfo posts for the first
     * time.
     */
    val tyrePressure = MutableLiveData<VehicleTirePressure>()
    private var tyreJob: Job? = null

    fun repeatGetSpeed() {
        speedJob?.cancel()
        speedJob = CommonScope.scope().launch {
            // The intervals 1500, 15 * 1000 and 60 * 1000 mean speed is polled 10 times as often
            // as range and 40 times as often as tyres.
            repeatTimer(interval = 1500) {
                // Polling stops once no widget observes speed, and a later repeatGetSpeed call
                // starts it again.
                if (!speed.hasObservers()) {
                    speedJob?.cancel()
                }
                getVehicleCurrentSpeed()
            }
        }
    }

    fun repeatGetRemainingMileageInfo(style: String? = "Component_3x4_VehicleInformation_01") {
        // Only these three styles poll range; any other style, including null, returns and leaves
        // any existing job running.
        if (style != "Component_3x4_VehicleInformation_01" && style != "Component_3x3_VehicleInformation_04" && style != "Component_3x3_VehicleInformation_06") return
        remainingMileageJob?.cancel()
        remainingMileageJob = CommonScope.scope().launch {
            repeatTimer(interval = 15 * 1000) {
                if (!remainingMileage.hasObservers()) {
                    remainingMileageJob?.cancel()
                }
                getRemainingMileageInfo(style)
            }
        }
    }

    fun repeatGetTyreInfo(style: String? = "Component_3x3_VehicleInformation_01") {
        // The default argument is the one accepted style, so calling with no argument always
        // polls.
        if (style != "Component_3x3_VehicleInformation_01") return
        tyreJob?.cancel()
        tyreJob = CommonScope.scope().launch {
            repeatTimer(interval = 60 * 1000) {
                if (!tyrePressure.hasObservers()) {
                    tyreJob?.cancel()
                }
                getTyreInfo(style)
            }
        }
    }

    @Keep
    data class VehicleTitleDesc(val currentSpeed: String, val remainingMileage: String, val outDoorTemperature: String)

    /**
     * Pressures stay -1 when they were not read, and status true means no tyre was flagged.
     */
    @Keep
    data class VehicleTirePressure(val status: Boolean, val leftFront: Float, val leftRear: Float, val rightFront: Float, val rightRear: Float)

    fun getVehicleCurrentSpeed() {
        kotlin.runCatching {
            if (BydDeviceManager.isBydDevice()) {
                if (BydDeviceManager.isConnected()) {
                    val speed2: Int = BydDeviceManager.getSpeed()
                    // The range is inclusive, so 400 is posted as "400" and 401 or -1 is posted as
                    // "--".
                    if (speed2 in 0..400) {
                        speed.postValue(String.format(Locale.CHINA, "%d", speed2))
                    } else {
                        speed.postValue("--")
                    }
                } else {
                    speed.postValue("--")
                }
            } else {
                CarManager.checkPermission(permission = if (CarManager.carAvailable) {
                    "android.car.permission.CAR_SPEED"
                } else "") {
                    val carSpeed: Double = CarManager.getSpeed().toDouble()
                    // The check applies to the raw value before conversion, so a raw 10.0 is
                    // posted as "36.0" and a raw 400.0 as "1440.0".
                    if (carSpeed in 0.0..400.0) {
                        val kmH = String.format(Locale.CHINA, "%.1f", carSpeed * 3.6)//换算km/h
                        speed.postValue(kmH)
                        // The report carries the same text that was posted to speed.
                        CarManager.reportEvent(App.getInstance(), "CarGetVehicleSpeed", kmH)
                    } else {
                        speed.postValue("--")
                    }
                }
            }
        }.onFailure {
            // A read that fails here posts "--" so the widget does not keep showing the last
            // speed.
            speed.postValue("--")
        }
    }

    fun getRemainingMileageInfo(style: String? = "Component_3x4_VehicleInformation_01") {
        // The style check is repeated so that direct callers get the same filter as the poller.
        if (style != "Component_3x4_VehicleInformation_01" && style != "Component_3x3_VehicleInformation_04" && style != "Component_3x3_VehicleInformation_06") return
        kotlin.runCatching {
            if (BydDeviceManager.isBydDevice()) {
                val elecDrivingRange = BydDeviceManager.getElecDrivingRange()//电车可行里程
                // A range of zero or below shows "--", so 0 gives "--" and 350 gives "350".
                remainingMileage.postValue(if (elecDrivingRange > 0) "$elecDrivingRange" else "--")
            } else {
                CarManager.checkPermission(permission = if (CarManager.carAvailable) {
                    "android.car.permission.ADJUST_RANGE_REMAINING"
                } else "") {
                    // The value is divided by 1000 and has no zero check here, unlike the BYD
                    // path; the report adds " KM", but the posted text has no unit.
                    val carFloatValueB = CarManager.getCarFloatValueB() / 1000
                    remainingMileage.postValue("$carFloatValueB")
                    CarManager.reportEvent(App.getInstance(), "CarGetRangeRemaining", "$carFloatValueB KM")
                }
            }
        }.onFailure {
            remainingMileage.postValue("--")
        }
    }

    fun getTyreInfo(style: String? = "Component_3x3_VehicleInformation_01") {
        if (style != "Component_3x3_VehicleInformation_01") return
        // These defaults are what gets posted when a BYD device is disconnected or a read fails: a
        // normal status with -1 pressures.
        var tyrePStatus = true
        var tyrePLeftFront = -1F
        var tyrePRightFront = -1F
        var tyrePLeftRear = -1F
        var tyrePRightRear = -1F
        kotlin.runCatching {
            if (BydDeviceManager.isBydDevice()) {
                if (BydDeviceManager.isConnected()) {
                    // A raw reading of 250 scales to 2.5, formats as "2.50" and parses back to
                    // 2.5.
                    val currentPValue = DecimalFormat("#.00")
                    tyrePLeftFront = currentPValue.format(BydDeviceManager.getTirePressure(1) * 0.01f).toFloat() //左前
                    tyrePRightFront = currentPValue.format(BydDeviceManager.getTirePressure(2) * 0.01f).toFloat() //右前
                    tyrePLeftRear = currentPValue.format(BydDeviceManager.getTirePressure(3) * 0.01f).toFloat() //左后
                    tyrePRightRear = currentPValue.format(BydDeviceManager.getTirePressure(4) * 0.01f).toFloat() //右后
                    // Status is true only when all four wheel states equal 0.
                    tyrePStatus = BydDeviceManager.getTireState(1) == 0 && BydDeviceManager.getTireState(2) == 0 && BydDeviceManager.getTireState(3) == 0 && BydDeviceManager.getTireState(4) == 0
                }
            } else {
                // Tyre reads pass an empty permission whether or not the car is available, unlike
                // the speed and range reads.
                CarManager.checkPermission(permission = "") {
                    // If one read throws, the values read before it are kept and the rest stay -1;
                    // for example, a failure on the right front leaves only left front set.
                    kotlin.runCatching {
                        // The read value is multiplied by 10, so 0.25 becomes 2.5.
                        tyrePLeftFront = CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_FRONT) * 10 //左前
                        tyrePRightFront = CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_FRONT) * 10 //右前
                        tyrePLeftRear = CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_LEFT_REAR) * 10 //左后
                        tyrePRightRear = CarManager.getFloatPropertyC(VehicleAreaWheel.WHEEL_RIGHT_REAR) * 10 //右后
                        // Any tyre outside 0 to 3.5 inclusive, such as 3.6 or -1, makes the status
                        // false.
                        tyrePStatus = tyrePLeftFront in 0F..3.5F && tyrePRightFront in 0F..3.5F && tyrePLeftRear in 0F..3.5F && tyrePRightRear in 0F..3.5F
                        CarManager.reportTirePressure(App.getInstance(), hashMapOf(
                            "type" to "CarService",
                            "leftFront" to tyrePLeftFront.toString(),
                            "rightFront" to tyrePRightFront.toString(),
                            "leftRear" to tyrePLeftRear.toString(),
                            "rightRear" to tyrePRightRear.toString()
                        ))
                    }
                }
            }
        }.onFailure {
            // Values read before the failure are kept; only the status is reset.
            tyrePStatus = true
        }
        // Arguments follow the constructor order of left front, left rear, right front, right
        // rear, and this posts even when no tyre was read.
        tyrePressure.postValue(VehicleTirePressure(tyrePStatus, tyrePLeftFront, tyrePLeftRear, tyrePRightFront, tyrePRightRear))
    }

}
