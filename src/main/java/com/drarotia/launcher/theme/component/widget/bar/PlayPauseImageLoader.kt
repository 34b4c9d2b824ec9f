/*
 * Chooses Glide's error drawable for the play button from the playing flag. While playing, it
 * falls back to the pause icon; otherwise it falls back to the play icon.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * 播放暂停加载器
 */
internal class PlayPauseImageLoader(private val isPlaying: Boolean) : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return if (isPlaying) {
            requestBuilder.error(R.drawable.svg_icon_music_pause)
        } else {
            requestBuilder.error(R.drawable.svg_icon_music_play)
        }
    }

}
