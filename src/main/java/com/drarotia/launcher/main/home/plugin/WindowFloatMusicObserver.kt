/*
 * Observes music-related values, and mode picks the handling. Mode 0 only casts the value to
 * String and mode 1 forwards a music state.
 */
package com.drarotia.launcher.main.home.plugin

import androidx.lifecycle.Observer
import com.drarotia.launcher.music.bean.QQMusicUpdateState

class WindowFloatMusicObserver(private val plugin: WindowFloatMusicPlugin, val mode: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(mode) {
            0 -> {
                t as String
            }
            1 -> {
                val state = t as QQMusicUpdateState
                plugin.updateMusicState(state)
            }
            else -> {
                // Sizes 1 and 2 match the values LyricSizeCheckListener passes to setLyricSize.
                // Any other integer leaves the text sizes unchanged.
                val size = t as Int
                when (size) {
                    1 -> {
                        plugin.binding.lyricView.setLyricTextSizes(16, 20)
                    }
                    2 -> {
                        plugin.binding.lyricView.setLyricTextSizes(24, 28)
                    }
                }
            }
        }
    }
}
