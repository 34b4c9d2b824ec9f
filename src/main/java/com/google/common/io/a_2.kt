package com.google.common.io

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Short-named entry points to the platform calls whose form changed with the Android version:
 * receivers registered on Android 13+ (exported, as receivers were before 13), services started in
 * the foreground on Android 8+, and the Android 8+ audio focus request.
 */
object a_2 {

    private fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)

    @JvmStatic
    fun g(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun s(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun v(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun w(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun x(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun y(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun z(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    /** A builder for a full (AUDIOFOCUS_GAIN) audio focus request. */
    @JvmStatic
    fun h(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

    @JvmStatic
    fun r(context: Context, intent: Intent) = context.startForegroundService(intent)

    @JvmStatic
    fun u(context: Context, intent: Intent) = context.startForegroundService(intent)
}
