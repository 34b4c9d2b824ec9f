/*
 * Maps a size setting to lyric text sizes: 1 gives 16 and 20, and 2 gives 24 and 28. Null, any
 * other value or a null lyricPlusView leaves the sizes unchanged.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

internal class Theme3LyricTextSizeListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : Function1<Int?,Unit> {
    override fun invoke(it: Int?) {
        when (it) {
            1 -> fragment.lyricPlusView?.setLyricTextSizes(16, 20)
            2 -> fragment.lyricPlusView?.setLyricTextSizes(24, 28)
        }
    }
}
