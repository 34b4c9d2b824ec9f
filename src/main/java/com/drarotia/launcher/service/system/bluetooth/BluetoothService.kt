package com.drarotia.launcher.service.system.bluetooth

import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.MutableLiveData

import com.drarotia.launcher.App

class BluetoothService {

    var app: App? = null

    /** The Bluetooth state as last reported; null until one is known (shown as on). */
    val state = MutableLiveData<BlueToothState>()

    fun open() = openBluetoothSettings()

    /** Like [open], switching off goes through the system's Bluetooth settings. */
    fun close() = openBluetoothSettings()

    /** Switching on or off goes through the system's Bluetooth settings. */
    fun toggle() = openBluetoothSettings()

    fun openSettings() = openBluetoothSettings()

    fun openBluetoothSettings() {
        runCatching {
            // Without an app set, nothing is opened.
            val context = app ?: return

            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            // The app context is not an Activity, so starting an activity from it needs a new
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
