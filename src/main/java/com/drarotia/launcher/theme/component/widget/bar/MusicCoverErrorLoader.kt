/*
 * Adds the music cover icon as Glide's error drawable, shown if the requested cover fails to load,
 * and returns the builder so calls can chain.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.bumptech.glide.RequestBuilder
import com.drarotia.launcher.theme.component.R

/**
 * 音乐封面错误加载器
 */
internal object MusicCoverErrorLoader : (RequestBuilder<*>) -> RequestBuilder<*> {

    override fun invoke(requestBuilder: RequestBuilder<*>): RequestBuilder<*> {
        return requestBuilder.error(R.drawable.svg_icon_music_cover_24)
    }

}
