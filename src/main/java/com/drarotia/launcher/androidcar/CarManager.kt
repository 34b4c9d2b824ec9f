/*
 * Exposes vehicle property reads and writes through one lazily created CarManagerDelegate, and
 * most members are gated on carAvailable. The init block decides availability once, reusing the
 * CarFrameworkChecker flags when they are already set. Without a car framework, most getters
 * return a fixed fallback (-1, 0, false or an empty string) and setters do nothing.
 * connectCarService must run before reads give live values, because the delegate's propertyManager
 * stays null until its ServiceConnection callback fills it. Until then, and whenever a property
 * call throws, reads return 0 or false instead of raising.
 */
package com.drarotia.launcher.androidcar

import android.car.Car
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.androidcar.CarManagerDelegate.VehicleAreaWheelDelegate
import com.drarotia.launcher.androidcar.CarManagerDelegate.VehicleGearDelegate
import com.drarotia.launcher.androidcar.CarManagerDelegate.VehiclePropertyIdsDelegate
import com.drarotia.launcher.event.EventManager

/**
 * 车机管理类
 */
object CarManager {
    /** Mileage readings above this are shown as "9999+". */
    const val KM_10_THOUSAND = 10000

    /**
     * Built on first access; it owns the Car connection, the property manager and the sent-event
     * list that every method here shares.
     */
    @get:JvmName("delegateValue")
    val delegate: CarManagerDelegate by lazy {
        CarManagerDelegate()
    }
    /**
     * Assigned once in init and never recomputed; the reads, writes, registrations and event
     * reports below all check it first.
     */
    @get:JvmName("carAvailableValue")
    val carAvailable: Boolean

    /**
     * -1 marks the absence of a car framework, so this ID is only a real property ID when
     * carAvailable is true.
     */
    @get:JvmName("propertyIdAValue")
    val propertyIdA: Int
        get() = if (carAvailable) 291504644 else -1

    @get:JvmName("propertyIdBValue")
    val propertyIdB: Int
        get() = if (carAvailable) VehicleAreaWheelDelegate.PROP_ID else -1

    @get:JvmName("speedPropertyIdValue")
    val speedPropertyId: Int
        get() = if (carAvailable) VehiclePropertyIdsDelegate.PERF_VEHICLE_SPEED else -1

    /**
     * Empty without a car framework; permission() returns early in that case anyway.
     */
    @get:JvmName("carInfoPermissionValue")
    val carInfoPermission: String
        get() = if (carAvailable) Car.PERMISSION_CAR_INFO else ""

    //车速
    @get:JvmName("speedValue")
    val speed: Float
        get() {
            // Math.max(0F, -1F) is 0, so unlike the other float getters this one reports 0 rather
            // than -1 when there is no car framework.
            if (!carAvailable) {
                return Math.max(0F, -1F)
            }
            try {
                // The !! throws while the service is not yet connected, and the catch turns that
                // into 0.
                return delegate.propertyManager!!.getFloatProperty(VehiclePropertyIdsDelegate.PERF_VEHICLE_SPEED, 0)
            } catch (ignore: Throwable) {
            }
            return 0F
        }

    @Suppress("INAPPLICABLE_JVM_NAME")
    val isCarStateActive: Boolean
        @JvmName("isCarStateActiveValue") get() {
            if (!carAvailable) {
                return false
            }
            try {
                // A null manager makes this null == 2, which is false; only a reading of exactly 2
                // counts as active.
                return delegate.propertyManager?.getIntProperty(557842477, delegate.areaId) == 2
            } catch (ignore: Throwable) {
            }
            return false
        }

    @get:JvmName("carIntPropertyValue")
    val carIntProperty: Int
        get() {
            if (!carAvailable) {
                return -1
            }
            try {
                // Reads at delegate.areaId (117); a null manager yields 0, the same as a failed
                // read.
                return delegate.propertyManager?.getIntProperty(VehicleGearDelegate.PROP_ID, delegate.areaId) ?: 0
            } catch (ignore: Throwable) {
            }
            return 0
        }

    @get:JvmName("carFloatValueBValue")
    val carFloatValueB: Float
        get() {
            if (!carAvailable) {
                return -1f
            }
            try {
                // Unlike carIntProperty, this read uses area 0 rather than delegate.areaId.
                return delegate.propertyManager?.getFloatProperty(VehicleAreaWheelDelegate.PROP_ID, 0) ?: 0F
            } catch (ignore: Throwable) {
            }
            return 0F
        }

    @get:JvmName("floatPropertyCValue")
    val floatPropertyC: Float
        get() {
            if (!carAvailable) {
                return -1f
            }
            try {
                // Uses area -1 through propertyValueOrZero's default argument.
                return propertyValueOrZero()
            } catch (ignore: Throwable) {
            }
            return 0F
        }

    @get:JvmName("carFloatPropertyValue")
    val carFloatProperty: Float
        get() {
            if (!carAvailable) {
                return -1f
            }
            try {
                return delegate.propertyManager?.getFloatProperty(559939636, delegate.areaId) ?: 0F
            } catch (ignore: Throwable) {
            }
            return 0F
        }

    // The same values under the getter names some callers use.
    fun getDelegate(): CarManagerDelegate = delegate
    /**
     * Returns the same delegate object as getDelegate.
     */
    fun getHvacManager(): CarManagerDelegate = delegate
    fun isCarStateActive(): Boolean = isCarStateActive
    fun getCarAvailable(): Boolean = carAvailable
    fun getPropertyIdA(): Int = propertyIdA
    fun getPropertyIdB(): Int = propertyIdB
    val isCarAvailable: Boolean get() = carAvailable
    val isAvailable: Boolean get() = carAvailable
    val requiresPermission: Boolean get() = carAvailable
    fun getSpeedPropertyId(): Int = speedPropertyId
    fun getCarInfoPermission(): String = carInfoPermission
    fun getSpeed(): Float = speed
    fun getSpeedMtr(): Float = speed
    fun getCarIntProperty(): Int = carIntProperty
    fun getCarFloatValueB(): Float = carFloatValueB
    fun getFloatPropertyC(): Float = floatPropertyC
    // The same read for one wheel: areaId is a VehicleAreaWheel value.
    fun getFloatPropertyC(areaId: Int): Float =
        if (!carAvailable) -1f else runCatching { propertyValueOrZero(areaId) }.getOrDefault(0F)
    fun getCarFloatProperty(): Float = carFloatProperty

    /**
     * The default areaId of -1 is what the no-argument floatPropertyC uses, while the wheel
     * overload passes its own area; a null manager gives 0.
     */
    private fun propertyValueOrZero(areaId: Int = -1): Float =
        delegate.propertyManager?.getFloatProperty(VehiclePropertyIdsDelegate.PROP_AMBIENT_AIR_TEMPERATURE, areaId) ?: 0F

    /**
     * Writes the float and then sets a boolean property to true at the same area; if the first
     * write throws, the second is skipped.
     */
    fun setCarFloatProperty(value: Float) {
        if (!carAvailable) {
            return
        }
        val areaId = delegate.areaId
        try {
            delegate.propertyManager?.setFloatProperty(559939880, areaId, value)
            delegate.propertyManager?.setBooleanProperty(555745579, areaId, true)
        } catch (ignore: Throwable) {
        }
    }

    fun setCarIntProperty(value: Int) {
        if (!carAvailable) {
            return
        }
        try {
            // Zero is not written as an int: it clears the delegate's boolean property instead,
            // and any other value goes to the int property at delegate.areaId.
            if (value == 0) {
                delegate.setCarBooleanProperty(false)
            } else {
                delegate.propertyManager?.setIntProperty(557842724, delegate.areaId, value)
            }
        } catch (ignore: Throwable) {
        }
    }

    /**
     * Tracks each event name at most once per service connection, because names are kept in
     * delegate.sentEvents, which onServiceConnected clears; after a reconnect, the same name can
     * be tracked again. A null context skips tracking without recording the name.
     */
    fun reportEvent(context: Context?, eventName: String, value: String) {
        if (carAvailable) {
            val sentEvents = delegate.sentEvents
            try {
                if (context != null && !sentEvents.contains(eventName)) {
                    sentEvents.add(eventName)
                    EventManager.trackComplexEvent(eventName, hashMapOf("type" to "CarService", "value" to value))
                }
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Shares sentEvents under the fixed name CarGetTirePressure, so the caller's map is tracked
     * once per connection.
     */
    fun reportTirePressure(context: Context?, map: HashMap<String, Any>) {
        if (!carAvailable) {
            return
        }
        val sentEvents = delegate.sentEvents
        try {
            if (context != null && !sentEvents.contains("CarGetTirePressure")) {
                sentEvents.add("CarGetTirePressure")

                EventManager.trackComplexEvent("CarGetTirePressure", map)
            }
        } catch (ignore: Throwable) {
        }
    }

    fun checkPermission(permission: String, function: (() -> Unit)? = null) = permission(permission, function)

    /**
     * Without a car framework, neither the callback nor a permission request happens; otherwise
     * the delegate decides whether to run function now or to request the permission.
     */
    fun permission(permissionStr: String, function: (() -> Unit)? = null) {
        if (!carAvailable) {
            return
        }
        delegate.permission(permissionStr, function)
    }

    /**
     * Each ID is registered separately with the shared delegate callback at rate 1F, so a failure
     * for one ID does not stop the rest; with no manager yet, nothing is registered.
     */
    fun registerProperties(vararg propertyIds: Int) {
        if (!carAvailable) {
            return
        }
        for (id in propertyIds) {
            try {
                delegate.propertyManager?.registerCallback(delegate.carPropertyEventCallback, id, 1F)
            } catch (ignore: Throwable) {
            }
        }
    }

    fun unregisterProperties(vararg propertyIds: Int) {
        if (!carAvailable) {
            return
        }
        for (id in propertyIds) {
            try {
                delegate.propertyManager?.unregisterCallback(delegate.carPropertyEventCallback, id)
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Replaces any live connection: a connected Car is disconnected and propertyManager is
     * cleared, so reads fall back to defaults until the new connection's onServiceConnected sets
     * the manager again.
     */
    fun connectCarService() {
        if (!carAvailable) {
            return
        }
        LogUtils.d("initCarService start--")
        try {
            LogUtils.d("hasSystemFeature___")
            if (delegate.car != null && delegate.car!!.isConnected) {
                delegate.car?.disconnect()
            }
            delegate.propertyManager = null
            LogUtils.d("create Car__")
            // serviceConn is the callback that fills propertyManager after connect() succeeds.
            delegate.car = Car.createCar(App.getInstance(), delegate.serviceConn)
            LogUtils.d("initCarService connect")
            delegate.car?.connect()
        } catch (e: Throwable) {
            LogUtils.d("onFailed__$e")
        }
        LogUtils.d("initCarService end--")
    }

    /**
     * Runs on first use of CarManager, so App.getInstance() must already return a context by then.
     */
    init {
        val context = App.getInstance()
        carAvailable = if (CarFrameworkChecker.checked) {
            CarFrameworkChecker.carFrameworkAvailable
        } else {
            // Marked as checked before probing, so even a failed probe is not repeated.
            CarFrameworkChecker.checked = true
            // 需要安装android.car、存在Car类、car服务以及automotive特性
            val available = runCatching {
                // Any failure other than the two exceptions caught below still becomes false
                // through runCatching.
                val packageManager = context.packageManager
                try {
                    val sdkInt = Build.VERSION.SDK_INT
                    // API 33 added the PackageInfoFlags overload, and older levels use the
                    // int-flags form; a missing android.car package throws NameNotFoundException.
                    if (sdkInt >= 33) {
                        packageManager.getPackageInfo("android.car", PackageManager.PackageInfoFlags.of(0L))
                    } else {
                        packageManager.getPackageInfo("android.car", 0)
                    }
                    // Throws ClassNotFoundException when the Car class is absent, which is caught
                    // below as false.
                    Class.forName("android.car.Car")
                    // All three must hold: a car system service exists, the SDK is 23 or higher,
                    // and the automotive feature is present.
                    context.getSystemService("car") != null && sdkInt >= 23 &&
                        context.packageManager.hasSystemFeature("android.hardware.type.automotive")
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                } catch (e: ClassNotFoundException) {
                    false
                }
            }.getOrDefault(false)
            CarFrameworkChecker.carFrameworkAvailable = available
            available
        }
    }
}
