package org.apache.commons.io.file.spi

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Project-made helper (not part of commons-io) for framework calls of newer API levels:
 * disableLights (MediaControllerService's notification channel), registerExportedReceiver
 * (MainActivity's receiver).
 */
object NewApiCalls {

    /** Leaves the channel's lights off, as a new channel has them. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun disableLights(channel: NotificationChannel) {
        channel.enableLights(false)
    }

    /** Registers the receiver for the filter with the export flag that API 33 asks for. */
    @JvmStatic
    @RequiresApi(33)
    fun registerExportedReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): android.content.Intent? {
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    }
}
