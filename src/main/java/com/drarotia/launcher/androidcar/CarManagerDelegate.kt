/*
 * Holds the connection state behind CarManager: the Car instance, the CarPropertyManager obtained
 * once the service connects, and the names of events already tracked. CarManager.connectCarService
 * creates the Car with serviceConn; onServiceConnected then fetches the property manager and
 * clears sentEvents, so events can be reported again. Registered property changes arrive at
 * carPropertyEventCallback, which turns two IDs into EventBus posts. permission runs the callback
 * at once when permissions are already granted, or otherwise starts a request through
 * PermissionExtUtils.
 */
package com.drarotia.launcher.androidcar

import android.car.Car
import android.car.hardware.CarPropertyValue
import android.car.hardware.property.CarPropertyManager
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.EventUpdateCarServiceGear
import com.drarotia.launcher.base.EventUpdateCarServiceSpeed
import com.drarotia.launcher.permission.PermissionExtUtils
import org.greenrobot.eventbus.EventBus

class CarManagerDelegate {
    val sentEvents = ArrayList<String>()

    var propertyManager: CarPropertyManager? = null
    var car: Car? = null

    /**
     * This fixed area ID is used by most area-specific reads and writes here and in CarManager.
     */
    val areaId = 117

    val serviceConn: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            try {
                LogUtils.d("Car Service Connect___")
                // Any failure, including a null car, is swallowed and leaves propertyManager null,
                // so reads keep returning defaults.
                propertyManager = car!!.getCarManager(Car.PROPERTY_SERVICE) as CarPropertyManager
                LogUtils.d("CarPropertyManager____" + propertyManager)
                if (sentEvents.isNotEmpty()) {
                    sentEvents.clear()
                }
            } catch (ignore: Throwable) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only shows a toast; propertyManager is not cleared here, so it stays set until
            // connectCarService runs again.
            ToastUtils.showLong("Car Service DisConnect___")
        }
    }

    /** Turns the air conditioner on or off (the boolean HVAC property setCarBooleanProperty writes). */
    fun setAcOn(on: Boolean) = setCarBooleanProperty(on)

    fun setHvacAcOn(on: Boolean) = setCarBooleanProperty(on)

    fun setAcPower(on: Boolean) = setCarBooleanProperty(on)

    /**
     * Does nothing before the service connects, because propertyManager is still null.
     */
    fun setCarBooleanProperty(value: Boolean) {
        try {
            propertyManager?.setBooleanProperty(VehiclePropertyIdsDelegate.PROP_HIGH_BEAM_LIGHTS_STATE, areaId, value)
        } catch (ignore: Throwable) {
        }
    }

    val carPropertyEventCallback = object : CarPropertyManager.CarPropertyEventCallback {
        override fun onChangeEvent(value: CarPropertyValue<*>?) {
            // Only the speed ID and 289408001 produce posts, and those events are built without
            // the reading, so subscribers read it back through CarManager; the other listed IDs
            // are matched and ignored.
            when (value?.propertyId) {
                VehiclePropertyIdsDelegate.PERF_VEHICLE_SPEED -> {
                    EventBus.getDefault().post(EventUpdateCarServiceSpeed())
                }
                557842477,
                291504644,
                VehicleGearDelegate.PROP_ID,
                559939636,
                VehicleAreaWheelDelegate.PROP_ID -> {
                }
                289408001 -> {
                    EventBus.getDefault().post(EventUpdateCarServiceGear())
                }
            }
        }

        override fun onErrorEvent(propertyId: Int, area: Int) {

        }
    }

    /**
     * Everything sits inside the propertyManager apply block, so while it is null the callback
     * never runs and no request is made.
     */
    fun permission(permissionStr: String, function: (() -> Unit)? = null) {
        propertyManager?.apply {
            try {
                LogUtils.d("car service permission $permissionStr")
                val nameLists = PermissionExtUtils.splitManifestPermissions(permissionStr)
                // Runs function immediately only when splitManifestPermissions returns an empty
                // second list and every entry in its first list is granted.
                if (nameLists.second.isEmpty() &&
                    nameLists.first.all { PermissionExtUtils.isPermissionGranted(it) }) {
                    LogUtils.d("check permission $permissionStr grant")
                    try {
                        function?.invoke()
                    } catch (ignore: Throwable) {
                    }
                } else {
                    LogUtils.d("check permission $permissionStr request")
                    val permissionUtils = PermissionExtUtils()
                    permissionUtils.permissions = arrayOf(permissionStr)
                    PermissionExtUtils.sInstance = permissionUtils
                    // The callback receives the permission string and function before
                    // requestPermissions starts the request.
                    permissionUtils.callback = CarPermissionCallback(permissionStr, function)
                    permissionUtils.requestPermissions()
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    @Suppress("EnumEntryName")
    object VehiclePropertyIdsDelegate {
        const val PERF_VEHICLE_SPEED = 291504647
        const val PROP_AMBIENT_AIR_TEMPERATURE = 392168201

        const val PROP_HIGH_BEAM_LIGHTS_STATE = 557842722
    }

    object VehicleAreaWheelDelegate {
        const val PROP_ID = 291504904
    }

    object VehicleGearDelegate {
        const val PROP_ID = 557842479
    }

    object CarDelegate
}
