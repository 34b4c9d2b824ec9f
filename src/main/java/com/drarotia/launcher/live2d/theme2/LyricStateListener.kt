/*
 * Forwards the music play view's lyric-state callback to lyricsPlus, showing it when lyrics are
 * reported visible and hiding it otherwise.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2MusicPlayView

class LyricStateListener(
    private val binding: LayoutFragmentLive2dTheme2Binding,
) : Live2dTheme2MusicPlayView.OnLyricListener {
    override fun onLyricStateChanged(visible: Boolean) {
        binding.lyricsPlus.setVisible(visible)
    }
}
