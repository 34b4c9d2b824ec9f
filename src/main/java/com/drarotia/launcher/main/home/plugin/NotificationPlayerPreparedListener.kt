/*
 * Starts playback once the player is prepared. It also puts a fresh Timer on the plugin, which
 * runs the progress task every second after a one-second delay.
 */
package com.drarotia.launcher.main.home.plugin

import android.media.MediaPlayer
import java.util.Timer

class NotificationPlayerPreparedListener(
    private val player: MediaPlayer,
    private val plugin: HomePluginNotification,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(p0: MediaPlayer?) {
        player.start()
        plugin.timer = Timer()
        plugin.timer?.schedule(HomePluginNotification.PlayProgressTask(plugin), 1000, 1000)
    }
}
