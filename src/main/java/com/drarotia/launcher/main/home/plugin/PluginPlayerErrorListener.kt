/*
 * Handles playback errors for two views. Mode 0 treats the view as the notification plugin and any
 * other mode as the wallpaper video view.
 */
package com.drarotia.launcher.main.home.plugin

import android.media.MediaPlayer
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.main.widgets.WallpaperVideoView

class PluginPlayerErrorListener(
    private val view: View,
    private val mode: Int
) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return when (mode) {
            0 -> {
                val notification = view as HomePluginNotification
                LogUtils.i("onError--->what=$what,extra=$extra")
                notification.mediaPlayer?.stop()
                // The progress timer is cancelled and cleared before the player is released and
                // cleared, so the task stops first. Then handleLoopCompletion moves playback on.
                notification.timer?.cancel()
                notification.timer = null
                notification.mediaPlayer?.release()
                notification.mediaPlayer = null
                notification.handleLoopCompletion()
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                true
            }
            else -> {
                view as WallpaperVideoView
                WallpaperVideoView.handleVideoError()
                Log.i("AAA", "onError what: $what-/--extra: $extra")
                true
            }
        }
    }
}
