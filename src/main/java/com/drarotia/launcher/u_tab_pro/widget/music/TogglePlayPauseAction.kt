/*
 * Reads MediaSdk's playback state and calls pause when it is playing, otherwise play.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk

object TogglePlayPauseAction : Function0<Unit> {
    override fun invoke() {
        val state = MediaSdk.getPlaybackState()
        // A null state, or any state other than STATE_PLAYING, such as paused or stopped, leads to
        // play().
        if (state?.state == PlaybackStateCompat.STATE_PLAYING) {
            MediaSdk.pause()
        } else {
            MediaSdk.play()
        }
    }
}
