/*
 * A lazily created singleton holds one instance of each system service, so the broadcast receiver
 * and other callers share the same time, volume, Bluetooth and other state. All the services are
 * built together, in declaration order, on first access.
 */
package com.drarotia.launcher.service.system

import com.drarotia.launcher.service.system.bluetooth.BluetoothService
import com.drarotia.launcher.service.system.brightness.BrightnessService
import com.drarotia.launcher.service.system.calendar.CalendarService
import com.drarotia.launcher.service.system.gps.GpsService
import com.drarotia.launcher.service.system.network.NetworkService
import com.drarotia.launcher.service.system.time.TimeService
import com.drarotia.launcher.service.system.volume.VolumeService

class SystemService {
    companion object {
        /**
         * Kotlin lazy is synchronized by default, so concurrent first calls still get one
         * instance.
         */
        private val lazyInstance = lazy { SystemService() }

        fun getInstance() = lazyInstance.value

        @get:JvmName("instanceOf")
        val instance: SystemService get() = getInstance()
    }

    val timeService = TimeService()
    val bluetoothService = BluetoothService()
    val volumeService = VolumeService()
    val gpsService = GpsService()
    val brightnessService = BrightnessService()
    val calendarService = CalendarService()
    val networkService = NetworkService()

    /** The lunar calendar (huangli) data lives in the calendar service. */
    val lunarService: CalendarService get() = calendarService

    /**
     * These aliases return the same instances as the fields above, not new ones.
     */
    val bluetooth: BluetoothService get() = bluetoothService
    val brightness: BrightnessService get() = brightnessService
    val network: NetworkService get() = networkService
    val volumeManager: VolumeService get() = volumeService
}
