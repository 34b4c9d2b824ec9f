/*
 * Mirrors the music play view's lyric visibility onto the lyricsPlus view, so that view is
 * displayed exactly when the player reports lyrics shown.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.base.extensions.setDisplayed
import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding
import com.drarotia.launcher.live2d.theme.widget.Live2dMusicPlayView

internal class Live2dThemeFragmentLyricListener(private val binding: LayoutFragmentLive2dThemeBinding) :
    Live2dMusicPlayView.OnLyricListener {
    override fun onLyricShowChanged(show: Boolean) {
        binding.lyricsPlus.setDisplayed(show)
    }
}
