/*
 * Routes system broadcasts to the shared SystemService. On each minute tick it cancels the time
 * service's current job before refreshing it. A volume change passes the changed stream type to
 * the volume service. Bluetooth, ACL connection and location provider actions are matched but do
 * nothing.
 */
package com.drarotia.launcher.service.system

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager

class SystemBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_TICK ->{
                SystemService.getInstance().timeService.job?.cancel()
                SystemService.getInstance().timeService.refresh()
            }
            BluetoothAdapter.ACTION_STATE_CHANGED->{
            }
            BluetoothDevice.ACTION_ACL_CONNECTED->{
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED->{
            }
            LocationManager.PROVIDERS_CHANGED_ACTION->{
            }
            "android.media.VOLUME_CHANGED_ACTION"-> {
                // The stream type is -1 when the extra is missing.
                SystemService.getInstance().volumeService.updateVolume(intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1))
            }
            else -> {}
        }
    }

    companion object {

    }
}
