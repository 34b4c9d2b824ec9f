/*
 * Returns a Glide request modifier whose error drawable is the pause icon while playing, otherwise
 * the play icon.
 */
package com.drarotia.launcher.u_tab_pro.widget.radio

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.R

fun radioPlayingError(isPlaying: Boolean): (RequestBuilder<*>) -> RequestBuilder<*> {
    return {
        it.error(if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
    }
}
