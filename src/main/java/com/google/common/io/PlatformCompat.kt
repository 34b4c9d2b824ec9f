package com.google.common.io

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Entry points to the platform calls whose form changed with the Android version: receivers
 * registered on Android 13+ (exported, as receivers were before 13), services started in the
 * foreground on Android 8+, and the Android 8+ audio focus request. The register calls all do the
 * same, as do the start calls; each is named after the receiver or service its caller passes.
 */
object PlatformCompat {

    private fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)

    @JvmStatic
    fun registerRssiReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerStateReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerInstallReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerAmapReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerListenBookReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerQQMusicReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    @JvmStatic
    fun registerSystemReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? = register(context, receiver, filter)

    /** A builder for a full (AUDIOFOCUS_GAIN) audio focus request. */
    @JvmStatic
    fun focusGainRequestBuilder(): AudioFocusRequest.Builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)

    @JvmStatic
    fun startDownloadService(context: Context, intent: Intent) = context.startForegroundService(intent)

    @JvmStatic
    fun startMediaControllerService(context: Context, intent: Intent) = context.startForegroundService(intent)
}
