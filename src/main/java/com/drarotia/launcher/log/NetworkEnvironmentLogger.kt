/*
 * Logs the device's network type, signal strength and internet capability, once when the listener
 * is registered and again each time the system reports an available default network. register
 * installs a default-network callback and prints the active network immediately. The callback's
 * onAvailable reuses the same printing routine, while onLost only notes the loss. The printing
 * routine looks up the connectivity service through the application instance, not the caller's
 * context. All output goes through Logger at DEBUG level under one tag, so nothing is recorded
 * before Logger.init.
 */
package com.drarotia.launcher.log

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.drarotia.launcher.App

/**
 * 网络环境监听器：通过 [ConnectivityManager.NetworkCallback] 监听网络可用性变化，
 * 每次网络可用时输出当前网络类型（WIFI / Cellular / Ethernet）和信号强度。
 */
object NetworkEnvironmentLogger {
    /**
     * Guards against registering the callback twice; it is set before the service lookup, so a
     * missing ConnectivityManager is not retried on later calls.
     */
    private var registered = false

    /**
     * Set once by App.initAfterAgreement under this object's lock, so its callback is registered once.
     */
    var initialized = false

    /**
     * 向系统注册网络监听，立即获取当前网络状态。
     */
    fun register(context: android.content.Context) {
        if (registered) return
        registered = true

        val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager == null) {
            Logger.d("NETWORK_ENV", "ConnectivityManager is null")
            return
        }

        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // 立即获取当前网络状态
        printAvailableNetwork(connectivityManager.activeNetwork)
    }

    /**
     * 网络状态回调。仅处理 [onAvailable]，网络可用时输出网络类型（WIFI/Cellular/Ethernet/Unknown）
     * 和信号强度。[onLost] 仅打印日志，不做其它操作。
     */
    val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Called by the system each time a network becomes the available default; it logs that
        // network's details.
        override fun onAvailable(network: Network) {
            Logger.d("NETWORK_ENV", "Network available ")
            printAvailableNetwork(network)
        }

        override fun onLost(network: Network) {
            Logger.d("NETWORK_ENV", "Network lost")
        }
    }

    private fun printAvailableNetwork(network: Network?) {
        val context = App.getInstance()
        val connectivityManager = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (connectivityManager == null) {
            Logger.d("NETWORK_ENV", "ConnectivityManager is null")
            return
        }
        // A null network means there is no active network; only that fact is logged.
        if (network == null) {
            Logger.d("NETWORK_ENV", "Network is null")
            return
        }
        // Below Android 6, nothing is printed, not even a message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        // 获取当前网络的能力（是否有互联网等）
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        val networkInfo = connectivityManager.getNetworkInfo(network)
        // Networks reported as unavailable, or with no capability record, are skipped without
        // logging.
        if ((networkInfo == null) || !networkInfo.isAvailable || (networkCapabilities == null)) {
            return
        }

        // 判断网络类型
        val networkType = when {
            // Checks run in order, so a network with both Wi-Fi and cellular transports is
            // reported as WIFI.
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            else -> "Unknown"
        }

        // 获取信号强度（仅在API 29及以上可用）
        val signalStrength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Android 10, -1 is logged as the strength.
            networkCapabilities.signalStrength
        } else {
            -1 // 在低版本中无法获取信号强度
        }

        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        Logger.d("NETWORK_ENV", "当前可用网络:Network: $networkType, Signal Strength: $signalStrength, Has Internet: $hasInternet")
    }
}
