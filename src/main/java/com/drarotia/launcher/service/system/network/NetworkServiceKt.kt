/*
 * Maps the WiFi RSSI to a level from 0 to 4 using WifiManager.calculateSignalLevel with 5 levels.
 * When WiFi is not connected, or any step throws, it returns 5 instead.
 */
package com.drarotia.launcher.service.system.network

import android.content.Context
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.NetworkUtils

/**
 * wifi信号强度计算
 */
fun getNetworkWifiLevel(context: Context): Int {
    return if (NetworkUtils.isWifiConnected()) {
        runCatching {
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 5)
        }.getOrDefault(5)
    } else 5
}
