/*
 * Handles emitted values for the portrait music plugin in the same way as the music cases of
 * FloatPluginObserver. Because plugin is already typed, it needs no cast.
 */
package com.drarotia.launcher.service.floatlyric

import androidx.lifecycle.Observer

import com.drarotia.launcher.music.bean.QQMusicUpdateState

class FloatPluginPortMusicObserver(
    private val plugin: FloatPluginPortMusic,
    private val caseId: Int,
) : Observer<Any?> {
    override fun onChanged(ob: Any?) {
        when (caseId) {
            0 -> {
                plugin.updateMusicSource(ob as String)
                plugin.updateState(null)
            }
            1 -> plugin.updateState(ob as QQMusicUpdateState)
            else -> {
                // Every caseId above 1 lands here, so ob must be an Int size mode. Only modes 1
                // and 2 change the lyric text sizes.
                when (ob as Int) {
                    1 -> plugin.lyricPlusView?.setLyricTextSizes(16, 20)
                    2 -> plugin.lyricPlusView?.setLyricTextSizes(24, 28)
                    else -> {}
                }
            }
        }
    }
}
