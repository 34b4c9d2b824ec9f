/*
 * Any broadcast it receives, whatever its action or extras, calls NetworkService.updateWifiLevel,
 * which only changes state while the type is WiFi.
 */
package com.drarotia.launcher.service.system.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * wifi信号强度监听
 */
class WifiLevelReceiver(private val service: NetworkService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        service.updateWifiLevel()
    }
}
