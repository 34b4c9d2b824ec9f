/*
 * Turns three kinds of network broadcasts into a sticky EventNetStateEnable on the default
 * EventBus when the Wi-Fi network connects, the reported network is connected and available, or
 * Wi-Fi is switched on. Disconnects post nothing, so subscribers only learn when connectivity is
 * gained.
 */
package com.drarotia.launcher.main.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.EventNetStateEnable

import org.greenrobot.eventbus.EventBus

object NetStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("广播接收————action__" + intent?.action)
        when (intent?.action) {
            // 通过监听网络wifi连接状态 进而得到网络变化信息
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                val parcelableExtra =
                    intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
                if (null != parcelableExtra) {
                    // Only the CONNECTED state posts; any other state ends here silently. The cast
                    // requires the extra to be a NetworkInfo.
                    if ((parcelableExtra as NetworkInfo).state == NetworkInfo.State.CONNECTED) {
                        // A sticky post keeps the latest event inside EventBus, so a subscriber
                        // that registers after the change still receives it.
                        EventBus.getDefault().postSticky(EventNetStateEnable())
                    }
                    return
                }
            }
            // 通过监听网络连接状态 进而得到网络变化信息
            ConnectivityManager.CONNECTIVITY_ACTION -> {
                val parcelableExtra =
                    intent.getParcelableExtra<Parcelable>(ConnectivityManager.EXTRA_NETWORK_INFO) as NetworkInfo?
                if (null != parcelableExtra) {
                    val state = parcelableExtra.state
                    val available = parcelableExtra.isAvailable
                    // Both must hold: a CONNECTED state whose isAvailable is false posts nothing.
                    if (NetworkInfo.State.CONNECTED == state && available) {
                        EventBus.getDefault().postSticky(EventNetStateEnable())
                        return
                    }
                }
            }
            // 通过监听WIFI连接状态 进而得到网络变化信息
            WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                // A missing extra defaults to 0, which is not WIFI_STATE_ENABLED, so no event is
                // posted.
                val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    EventBus.getDefault().postSticky(EventNetStateEnable())
                }
            }
            else -> {}
        }
    }

}
