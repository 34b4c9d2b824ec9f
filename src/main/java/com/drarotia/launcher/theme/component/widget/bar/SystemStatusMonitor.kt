/*
 * Tracks Bluetooth and Wi-Fi state and pushes snapshots to optional callbacks. The two internal
 * receivers react to their listed broadcasts by calling updateBluetoothStatus or updateWifiStatus.
 * Those functions read the lazily obtained system services and invoke the matching listener with a
 * fresh data object. Nothing in this class registers the receivers, so the caller owns
 * registration and unregistration, and can call the update functions directly for an initial
 * reading. When a service cannot be obtained, the code reports it as enabled.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.NetworkUtils

/**
 * 系统状态监听器，负责监听蓝牙、WiFi等系统状态变化
 */
class SystemStatusMonitor(internal val context: Context) {

    /**
     * 蓝牙状态 (是否启用、是否连接)
     */
    data class BluetoothStatus(val enabled: Boolean = false, val connected: Boolean = false)

    /**
     * Wifi状态 (是否启用、是否连接、信号强度)
     */
    data class WifiStatus(val enabled: Boolean = false, val connected: Boolean = false, val level: Int = 0)

    /**
     * 蓝牙适配器 懒加载处理
     */
    private val mBluetoothAdapter: BluetoothAdapter? by lazy {
        /**
         * Lookup failures become null, so the update functions use their fallback defaults instead
         * of throwing.
         */
        try {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 蓝牙管理器 懒加载处理
     */
    private val mBluetoothManager: BluetoothManager? by lazy {
        try {
            context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * 蓝牙状态监听器
     */
    internal val mBluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    updateBluetoothStatus()
                }
            }
        }
    }

    /**
     * Wifi状态监听器
     */
    internal val mWifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION,
                WifiManager.RSSI_CHANGED_ACTION,
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    updateWifiStatus()
                }
            }
        }
    }

    /**
     * 蓝牙状态更新事件回调
     */
    var bluetoothStatusListener: ((BluetoothStatus) -> Unit)? = null

    /**
     * Wifi状态更新事件回调
     */
    var wifiStatusListener: ((WifiStatus) -> Unit)? = null


    /**
     * 更新蓝牙状态
     */
    fun updateBluetoothStatus() {
        // A missing adapter counts as enabled. Connected is computed only when enabled, and is
        // true if any GATT device or the headset profile is connected; it is also true when the
        // manager is missing or the query throws.
        val enabled = mBluetoothAdapter?.isEnabled ?: true
        var connected = false

        if (enabled) {
            // 无法获取蓝牙管理器时默认显示为连接状态
            connected = mBluetoothManager?.let { manager ->
                try {
                    manager.getConnectedDevices(BluetoothProfile.GATT).isNotEmpty() ||
                        mBluetoothAdapter?.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                } catch (t: Throwable) {
                    // 其他异常，默认显示为连接状态
                    true
                }
            } ?: true
        }

        // Invoked on every update even when nothing changed; with no listener set, the result is
        // dropped.
        bluetoothStatusListener?.invoke(BluetoothStatus(enabled, connected))
    }

    /**
     * 更新Wifi状态
     */
    fun updateWifiStatus() {
        val wifiEnabled = mWifiManager?.isWifiEnabled ?: true
        // Connected needs both Wi-Fi enabled and NetworkUtils reporting a Wi-Fi connection; a
        // disabled radio short-circuits to false.
        val wifiConnected = wifiEnabled && NetworkUtils.isWifiConnected()

        var level = 0
        if (wifiConnected) {
            try {
                val wifiInfo = mWifiManager?.connectionInfo
                val rssi = wifiInfo?.rssi ?: 0
                // With 4 levels the result lies in 0..3; any failure leaves the level at 0.
                level = WifiManager.calculateSignalLevel(rssi, 4)
            } catch (t: Throwable) {
                // 获取信号强度失败
            }
        }

        wifiStatusListener?.invoke(WifiStatus(wifiEnabled, wifiConnected, level))
    }

    private val mWifiManager: WifiManager? by lazy {
        try {
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        } catch (t: Throwable) {
            null
        }
    }

}
