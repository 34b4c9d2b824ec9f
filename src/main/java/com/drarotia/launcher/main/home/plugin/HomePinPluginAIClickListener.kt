/*
 * Toggles playback on click and ignores clicks throttled within 500 ms: when playing it clears the
 * flag, pauses the player and stops; otherwise it sets the flag and plays the current page.
 */
package com.drarotia.launcher.main.home.plugin

import android.media.MediaPlayer
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

//保证快速点击时，不会调用异步方法
internal class  HomePinPluginAIClickListener(private val plugin: HomePinPluginAI): View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500)) {
            return
        }
        if (isPlaying) { //播放状态
            plugin.setButtonPlay(false);
            val player: MediaPlayer? = plugin.mediaPlayer
            player?.pause()
            plugin.stop();
            return
        } else { //暂停状态
            plugin.setButtonPlay(true);
            // If currentPage lies outside newsList, play returns early but the flag stays true.
            plugin.play(plugin.currentPage,false); //调用播放
        }
    }

}
