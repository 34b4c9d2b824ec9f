/*
 * Adds a Glide error drawable picked from the playback state: the pause icon while playing and the
 * play icon in every other state, so a failed load still shows the matching control.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

internal class FlushMusicStateIconLambda(private val playBackState: PlaybackStateCompat) : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        val drawable: Int
        // 3 is PlaybackStateCompat.STATE_PLAYING
        if (this.playBackState!!.state == 3) {
            drawable = R.drawable.icon_portrait_music_pause1
        } else {
            drawable = R.drawable.icon_portrait_music_play
        }
        return load.error(drawable)
    }
}
