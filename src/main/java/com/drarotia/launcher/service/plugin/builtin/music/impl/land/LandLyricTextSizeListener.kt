/*
 * Maps a text size index to setLyricTextSizes: 1 gives (16, 20) and 2 gives (24, 28). A null or
 * any other value changes nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

internal class LandLyricTextSizeListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : (Int?) -> Unit {

    override fun invoke(index: Int?) {
        if (index == 1) {
            fragment.lyricPlusView?.setLyricTextSizes(16, 20)
        } else if (index == 2) {
            fragment.lyricPlusView?.setLyricTextSizes(24, 28)
        }
    }
}
