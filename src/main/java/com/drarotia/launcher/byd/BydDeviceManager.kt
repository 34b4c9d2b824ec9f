/*
 * Keeps one process-wide shell manager, created on first use, and reports its connection through a
 * LiveData flag. tryConnect starts a connection in a coroutine, guarded by isConnecting, and
 * stores the last outcome in preferences. The status callback then clears the guard, reports the
 * vin once and sets the flag on the main thread. Every vehicle read or write checks that flag
 * first and wraps the shell call in runCatching, so failures become null, -1, 0 or a silent no-op.
 */
package com.drarotia.launcher.byd

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.shell.BDUIShell
import com.drarotia.launcher.shell.BDUIShellManager
import com.drarotia.launcher.shell.IBDShellStatusCallback
import com.drarotia.launcher.shell.IBydAcState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BydDeviceManager {

    /**
     * Volatile because the status callback and the connect coroutine write it, and tryConnect
     * callers read it.
     */
    @Volatile
    var isConnecting = false

    val isBydDeviceLazy = lazy { BDUIShell.isBYD() }

    /**
     * Holds null until the first update; isConnected treats null like false.
     */
    val connectionState = MutableLiveData<Boolean>()

    /**
     * The callback is attached before the manager is returned, so it is in place before the first
     * connect call.
     */
    private val shellManagerLazy = lazy {
        val shellManager = BDUIShellManager(App.getInstance())
        shellManager.shellConnectStatusCallback = (object : IBDShellStatusCallback.Stub() {
            override fun onStatusChange(isConnected: Boolean) {
                if (isConnected) {
                    this@BydDeviceManager.isConnecting = false
                    val vin = shellManager.getVin()
                    reportVin(vin)
                }
                // The value is set on the Main dispatcher because LiveData.setValue may only run
                // on the main thread.
                CommonScope.scope().launch {
                    withContext(Dispatchers.Main) {
                        connectionState.value = isConnected
                    }
                }
            }

        })
        shellManager
    }

    fun isBydDevice(): Boolean {
        return isBydDeviceLazy.value
    }

    fun isConnected(): Boolean {
        return connectionState.value == true
    }

    /**
     * A stored flag or a vin of four characters or fewer stops the report. The flag is written
     * only after bindVin returns without throwing, so a failed request is sent again on the next
     * connection.
     */
    private fun reportVin(vinCode: String) {
        if (SPUtils.getInstance().getBoolean("key_report_bind_vin", false)) {
            return
        }
        if (vinCode.length <= 4) {
            return
        }
        // Only report a VIN that is not made up of zeros alone
        for (it in vinCode) {
            if (it != '0') {
                val service = ApiClient.createService(WallpaperServiceV2::class.java)
                CommonScope.scope().launch {
                    service.bindVin(vinCode)
                    SPUtils.getInstance().put("key_report_bind_vin", true)
                }
                break
            }
        }
    }

    fun getShellManager(): BDUIShellManager {
        return shellManagerLazy.value
    }

    fun tryConnect() {
        if (isConnecting) {
            return
        }
        isConnecting = true
        // Uses setValue, so tryConnect must be called on the main thread; the flag stays false
        // until the callback reports a connection.
        connectionState.value = false
        CommonScope.scope().launch {
            try {
                val result = getShellManager().connect()
                isConnecting = false
                // A true result leaves the flag alone, since the status callback sets it to true.
                if (!result) {
                    connectionState.postValue(false)
                }
                SPUtils.getInstance().put("key_last_connected", result)
            } catch (e: Exception) {
                isConnecting = false
                // If the callback reported a connection before the exception, that true state is
                // kept.
                if (!isConnected()) {
                    connectionState.postValue(false)
                }
                SPUtils.getInstance().put("key_last_connected", false)
                println("CoroutineExceptionHandler got $e")
            }
        }
    }

    fun startConnect() = tryConnect()

    fun isAvailable(): Boolean = isConnected()

    fun getDevice(): BDUIShellManager = getShellManager()

    /**
     * Renamed for the JVM because the property's default getter name would clash with the
     * getAcState function.
     */
    @get:JvmName("acStateValue")
    val acState: IBydAcState? get() = getAcState()

    fun getAcState(): IBydAcState? {
        return if (isConnected()) {
            runCatching { getShellManager().getACState() }.getOrNull()
        } else null
    }

    fun setAcState(enabled: Boolean) {
        if (isConnected()) {
            runCatching {
                getShellManager().setACState(enabled)
            }
        }
    }

    fun getAirConditionerState(): IBydAcState? = getAcState()

    /** One degree up or down from the main zone's current temperature. */
    fun increaseTemperature() {
        // For example, a main temperature of 22 sends 23; no bounds are checked here.
        getAcState()?.let { setAcTemperature(it.temperatureMain + 1) }
    }

    fun decreaseTemperature() {
        getAcState()?.let { setAcTemperature(it.temperatureMain - 1) }
    }

    fun setAirConditionerPower(enabled: Boolean) = setAcState(enabled)

    fun setAirConditionerTemperature(temperature: Int) = setAcTemperature(temperature)

    fun setAirConditionerWindLevel(level: Int) = setWindLevel(level)

    fun getTirePressure(index: Int): Int = getTirePressure2(index)

    fun setAcTemperature(temperature: Int) {
        if (isConnected()) {
            runCatching {
                // The first argument is always 0 here.
                getShellManager().setACTemperature(0, temperature)
            }
        }
    }

    fun setWindLevel(level: Int) {
        if (isConnected()) {
            runCatching {
                // A level of 0 turns the air conditioning off instead of being passed as a wind
                // level.
                if (level == 0) {
                    getShellManager().setACState(false)
                } else {
                    getShellManager().setWindLevel(level)
                }
            }
        }
    }

    fun getSpeed(): Int {
        return if (isConnected()) {
            // -1 stands for both not connected and a failed call.
            runCatching { getShellManager().getSpeed() }.getOrNull() ?: -1
        } else {
            -1
        }
    }

    fun getTirePressure2(index: Int): Int {
        return if (isConnected()) {
            runCatching { getShellManager().getTirePressure(index) }.getOrNull() ?: -1
        } else {
            -1
        }
    }

    fun getElecDrivingRange(): Int {
        return if (isConnected()) {
            // The range value is returned only above the battery threshold; otherwise 0
            runCatching {
                // A percent of exactly 0.1 gives 0, and a thrown error also gives 0, so callers
                // cannot tell failure from an empty reading.
                if (this.getShellManager().getBatteryPercent() > 0.1) {
                    getShellManager().getElecDrivingRangeValue()
                } else {
                    0
                }
            }.getOrNull() ?: 0
        } else {
            0
        }
    }

    fun getFuelDrivingRange(): Int {
        return if (isConnected()) {
            // The range value is returned only above the fuel threshold; otherwise 0
            runCatching {
                if (this.getShellManager().getFuelPercent() > 0.1) {
                    getShellManager().getFuelDrivingRangeValue()
                } else {
                    0
                }
            }.getOrNull() ?: 0
        } else {
            0
        }
    }

    fun getTireState(index: Int): Int {
        return if (isConnected()) {
            runCatching { getShellManager().getTireState(index) }.getOrNull() ?: -1
        } else {
            -1
        }
    }

}
