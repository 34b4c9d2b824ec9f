/*
 * Keeps one session with a bound shell service and sends vehicle queries and commands over its
 * binder. connect() starts and binds the service on the main thread. It then polls on the IO
 * dispatcher once a second until onServiceConnected stores the binder, and registers a status
 * callback through connectServer. disconnect() unbinds, stops the service, clears the binder and
 * reports false. A false status, a service drop, or a disconnect request made while connect was
 * running can each trigger it. Each query returns a fixed fallback while no binder is held.
 */
package com.drarotia.launcher.shell

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Binds to [IBDUIShellService] and forwards vehicle queries and commands
 * to the [IBDShell] binder. Query methods return default values while
 * no binder is connected.
 */
class BDUIShellManager(val context: Context) {
    /**
     * Set only by onServiceConnected and cleared by disconnect or onServiceDisconnected. While it
     * is null, queries return their fallbacks and connect's wait loop keeps polling.
     */
    private var binder: IBDShell? = null
    private var serviceConnect: ServiceConnection? = null
    /**
     * Receives status changes from connect, from the service's own callback and from disconnect,
     * each posted to the main looper.
     */
    var shellConnectStatusCallback: IBDShellStatusCallback? = null
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * True from the start of connect until its wait and connectServer call have finished, so
     * overlapping connect calls are turned away.
     */
    private val isShellConnecting: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set by every disconnect call and cleared when connect starts. If it is true once connect
     * finishes, connect calls disconnect again, so a request made mid-connect still ends the
     * session.
     */
    private val isEndConnecting: AtomicBoolean = AtomicBoolean(false)

    /**
     * Turns a comma-separated reply into exactly two ints, padding with -1. For example, "12,3,5"
     * gives [12, 3], "7" gives [7, -1] and null gives [-1, -1].
     */
    private fun convertStringToArray(origin: String?): Array<Int> {
        val defaultValue = -1
        return if (origin != null) {
            val originList = origin.split(",").map { it.toInt() }.toMutableList()
            if (originList.size < 2) {
                originList.add(defaultValue)
            }
            originList.take(2).toTypedArray()
        } else {
            arrayOf(defaultValue, defaultValue)
        }
    }

    suspend fun connect(): Boolean {
        // A second caller gets false straight away while a connect is already running.
        if (isShellConnecting.get()) {
            SentryLogcatAdapter.e("BDUIShellManager", "is connecting")
            return false
        }
        isShellConnecting.set(true)
        isEndConnecting.set(false)
        // The connection object is kept in serviceConnect so that disconnect can later unbind that
        // same instance.
        withContext(Dispatchers.Main) {
            /**
             * 定义service连接方式
             */
            serviceConnect = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    Log.d("BDUIShellManager", "onServiceConnected ")
                    binder = IBDShell.Stub.asInterface(service)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    Log.d("BDUIShellManager", "onServiceDisconnected")
                    // The binder is still set at this point, so disconnect skips its early return,
                    // unbinds, stops the service and reports false; the binder is then cleared
                    // here as well.
                    runBlocking {
                        disconnect()
                    }
                    binder = null
                }
            }
            val intent = Intent(context, IBDUIShellService::class.java)
            context.startService(intent)
            context.bindService(
                intent,
                serviceConnect!!,
                Context.BIND_AUTO_CREATE
            )

        }
        // The wait loop and the remote connectServer call run on the IO dispatcher, off the main
        // thread.
        val isSuccess = withContext(Dispatchers.IO) {
            // Wait until the service connection has delivered the binder
            while (binder == null) {
                delay(1000)
            }
            Log.d("BDUIShellManager", "start connect")
            var connectSuccess = false
            try {
                // If the binder returns null or the call throws, connectSuccess stays false.
                connectSuccess = binder?.connectServer(object : IBDShellStatusCallback.Stub() {
                    override fun onStatusChange(status: Boolean) {
                        Log.i("AAAAA", "onStatusChange:  $status")
                        // The remote callback arrives on a binder thread and is moved to the main
                        // looper here. On a false status the session is torn down before the
                        // listener hears about it.
                        handler.post {
                            if (!status) {
                                disconnect()
                            }
                            shellConnectStatusCallback?.onStatusChange(status)
                        }
                    }
                }) ?: false
            } catch (e: Exception) {
                Log.e("BDUIShellManager", "connect error: $e")
            }
            // The first connect result is reported here whether it is true or false, separately
            // from later status changes.
            handler.post {
                Log.i("AAAAA", "onStatusChange----2222:  $connectSuccess ----binder: $binder")
                shellConnectStatusCallback?.onStatusChange(connectSuccess)
            }
            return@withContext connectSuccess
        }
        isShellConnecting.set(false)
        if (isEndConnecting.get()){
            disconnect()
        }
        return isSuccess
    }

    fun disconnect() {
        isEndConnecting.set(true)
        // isEndConnecting has already been set, even when nothing is bound, which lets a connect
        // that is still in progress run disconnect once it ends.
        if (serviceConnect == null || binder == null) {
            return
        }
        context.unbindService(serviceConnect!!)
        context.stopService(Intent(context, IBDUIShellService::class.java))
        serviceConnect = null
        binder = null
        handler.post {
            shellConnectStatusCallback?.onStatusChange(false)
        }

    }

    val isConnecting: Boolean
        get() = isShellConnecting.get()

    @Throws(RemoteException::class)
    fun getSpeed(): Int {
        // This and the getters below return the binder's value, or a fallback of 0, -1, 0.0f or ""
        // when no binder is connected. A RemoteException from the call is passed up to the caller.
        return binder?.getSpeed()?:return 0
    }

    @Throws(RemoteException::class)
    fun getWindowState(area: Int): Int {
        return binder?.getWindowState(area)?:return -1
    }

    @Throws(RemoteException::class)
    fun getDoorState(area: Int): Int {
        return binder?.getDoorState(area)?:return  -1
    }

    @Throws(RemoteException::class)
    fun getDoorLockStatus(area: Int): Int {
        return binder?.getDoorLockStatus(area)?:return  -1
    }

    @Throws(RemoteException::class)
    fun getFuelPercent(): Float {
        return binder?.getFuelPercent()?:return 0.0f
    }

    @Throws(RemoteException::class)
    fun getBatteryPercent(): Float {
        return binder?.getBatteryPercent()?:return 0.0f
    }

    @Throws(RemoteException::class)
    fun getFuelDrivingRangeValue(): Int {
        return binder?.getFuelDrivingRangeValue()?:return 0
    }

    @Throws(RemoteException::class)
    fun getElecDrivingRangeValue(): Int {
        return binder?.getElecDrivingRangeValue()?:return 0
    }

    @Throws(RemoteException::class)
    fun getLastFuelConPHMValue(): Float {
        return binder?.getLastFuelConPHMValue()?:return 0.0f
    }

    @Throws(RemoteException::class)
    fun getLastElecConPHMValue(): Float {
        return binder?.getLastElecConPHMValue()?:return 0.0f
    }

    @Throws(RemoteException::class)
    fun getTotalMileage(): Int {
        return binder?.getTotalMileage()?:return 0
    }

    @Throws(RemoteException::class)
    fun getTirePressure(type: Int): Int {
        return binder?.getTirePressure(type)?:return 0
    }

    @Throws(RemoteException::class)
    fun getTireState(type: Int): Int {
        return binder?.getTireState(type)?:return 0
    }

    @Throws(RemoteException::class)
    fun getSafetyBeltStatus(area: Int): Int {
        return binder?.getSafetyBeltStatus(area)?:return  -1
    }

    fun getVin(): String {
        return binder?.getVin()?:return  ""
    }

    @Throws(RemoteException::class)
    fun getAutoSystemState(): Int {
        return binder?.getAutoSystemState()?:return -1
    }

    @Throws(RemoteException::class)
    fun getPM2p5Value(): Array<Int> {
        // With no binder the result is null, so convertStringToArray returns [-1, -1].
        val result =binder?.getPM2p5Value()
        return convertStringToArray(result)
    }

    @Throws(RemoteException::class)
    fun getPM2p5Level(): Array<Int> {
        val result = binder?.getPM2p5Level()
        return convertStringToArray(result)
    }

    @Throws(RemoteException::class)
    fun getPM2p5CheckState(): Array<Int> {
        val result = binder?.getPM2p5CheckState()
        return convertStringToArray(result)
    }

    @Throws(RemoteException::class)
    fun getPM2p5OnlineState(): Int {
        return binder?.getPM2p5OnlineState() ?:return -1
    }

    @Throws(RemoteException::class)
    fun getPassengerStatus(area: Int): Int {
         return binder?.getPassengerStatus(area) ?:  return -1
    }

    @Throws(RemoteException::class)
    fun getWindowOpenPercent(area: Int): Int {
        return binder?.getWindowOpenPercent(area)?:return  -1
    }

    @Throws(RemoteException::class)
    fun getAccelerateDeepness(): Int {
        // The remote getter is reached through Kotlin property syntax; it still returns -1 when no
        // binder is held.
        return binder?.accelerateDeepness?:( return -1)
    }

    @Throws(RemoteException::class)
    fun getPanoOutputSignal(): Int {
        return binder?.getPanoOutputSignal()?:return  -1
    }

    @Throws(RemoteException::class)
    fun getPanoOutputState(): Int {
        return binder?.getPanoOutputState()?:return -1
    }

    @Throws(RemoteException::class)
    fun getPanoWorkState(): Int {
        return binder?.getPanoWorkState()?:return -1
    }

    @Throws(RemoteException::class)
    fun getMaintenanceInfo(type: Int): Int {
        return binder?.getMaintenanceInfo(type)?:return -1
    }

    @Throws(RemoteException::class)
    fun getACState(): IBydAcState? {
        // Unlike the other getters this has no fallback value and returns null when no binder is
        // connected.
        return binder?.getAcState()
    }

    @Throws(RemoteException::class)
    fun setACState(on: Boolean) {
        // Setters silently do nothing while no binder is connected.
        return binder?.setAcState(on)?:return
    }

    @Throws(RemoteException::class)
    fun setWindLevel(value: Int){
        return binder?.setWindLevel(value) ?: return
    }

    @Throws(RemoteException::class)
    fun setACTemperature(area:Int, value: Int){
        return binder?.setAcTemp(area,value)?:return
    }
}
