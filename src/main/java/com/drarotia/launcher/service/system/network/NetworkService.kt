/*
 * Keeps one NetworkState (connection type plus signal level) in LiveData and owns the three
 * listeners that write it. NetworkStatusListener sets the type, PhoneStatListener derives the
 * level from cellular signal, and WifiLevelReceiver triggers updateWifiLevel. The level writers
 * only copy an existing state, so nothing is published until a connect or disconnect callback has
 * created one. Every writer sets LiveData.value, which must happen on the main thread.
 */
package com.drarotia.launcher.service.system.network

import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App

class NetworkService {
    /**
     * 网络状态
     */
    val mutableState = MutableLiveData<NetworkState>()
    /**
     * The same object as mutableState, only cast to the read-only type; networkState below is
     * another alias for it.
     */
    val state = mutableState as LiveData<NetworkState>
    val networkState = state

    /**
     * 网络状态改变回调
     */
    val networkListener = NetworkStatusListener(this)

    /**
     * 运营商信号强度改变回调
     */
    class PhoneStatListener(private val state: MutableLiveData<NetworkState>) : PhoneStateListener() {
        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            val asu1 = signalStrength.cdmaDbm  // CDMA强度
            val asu2 = signalStrength.evdoDbm // EVDO强度
            val asu3 = signalStrength.gsmSignalStrength * 2 - 113 // GSM强度
            // If no state exists yet, the signal reading is dropped.
            state.value?.also {
                when (it.type) {
                    // On WiFi the cellular callback is used only as a trigger to re-read the WiFi
                    // level.
                    NetworkUtils.NetworkType.NETWORK_WIFI -> {
                        state.value = it.copy(level = getNetworkWifiLevel(App.getInstance()))
                    }
                    else -> {
                        // Ranges share their endpoints and the first match wins, so -89 gives 5
                        // and -97 gives 4; for example raw 20 gives -73, which is level 5. A raw
                        // 99 gives 85, which falls outside every range and yields 0.
                        val level = when (asu3) {
                            in -89..-51 -> 5
                            in -97..-89 -> 4
                            in -103..-97 -> 3
                            in -107..-103 -> 2
                            in -113..-107 -> 1
                            else -> 0
                        }
                        state.value = it.copy(level = level)
                    }
                }
            }
        }
    }

    /**
     * Gets mutableState directly rather than the service, so it writes the same LiveData as the
     * other listeners.
     */
    val phoneStatListener = PhoneStatListener(mutableState)

    /**
     * wifi信号强度监听
     */
    val wifiLevelReceiver = WifiLevelReceiver(this)

    /**
     * Changes state only while the type is WiFi; cellular types keep the level set by
     * PhoneStatListener.
     */
    fun updateWifiLevel() {
        mutableState.value?.also {
            if (it.type == NetworkUtils.NetworkType.NETWORK_WIFI) {
                mutableState.value = it.copy(level = getNetworkWifiLevel(App.getInstance()))
            }
        }
    }
}
