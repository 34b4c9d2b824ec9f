package com.drarotia.launcher.theme.component.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * Error fallback for the play button: pause icon while playing, play icon otherwise.
 */
internal class PlayingIconLoader(private val isPlaying: Boolean) :
    (RequestBuilder<*>) -> RequestBuilder<*> {
    /**
     * Error fallback shows the pause icon while playing and the play icon otherwise.
     */
    override fun invoke(load: RequestBuilder<*>): RequestBuilder<*> {
        return load.error(
            if (isPlaying) R.drawable.svg_icon_music_pause_02
            else R.drawable.svg_icon_music_play_02
        )
    }

}
