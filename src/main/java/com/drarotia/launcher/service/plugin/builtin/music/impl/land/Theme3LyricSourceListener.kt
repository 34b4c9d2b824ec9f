/*
 * Handles each new music source string. When it differs from the stored one, the fragment saves it
 * and the controller's mutableState is reset to a fresh QQMusicUpdateState.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

internal class Theme3LyricSourceListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : Function1<String,Unit> {
    override fun invoke(source: String) {
        if (fragment.musicSource != source) {
            fragment.musicSource = source
            QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
        }
        // Runs for every call, including a repeated source, which keeps its current state because
        // the reset above is skipped.
        fragment.updateMusicSource(source)
        fragment.updateState(null)
    }
}
