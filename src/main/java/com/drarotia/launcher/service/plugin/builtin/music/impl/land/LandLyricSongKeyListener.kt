/*
 * Song-key callback. When the key differs from fragment.currentSongKey, it stores the new key and
 * replaces the controller's mutableState value with a fresh QQMusicUpdateState.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

internal class LandLyricSongKeyListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : (String) -> Unit {

    override fun invoke(songKey: String) {
        // A new song resets the shared playback state
        if (fragment.currentSongKey != songKey) {
            fragment.currentSongKey = songKey
            QQMusicCarController.getInstance().mutableState.value = QQMusicUpdateState()
        }
        // This is reached for repeated keys as well, so every callback refreshes the fragment with
        // a null state.
        fragment.updateState(null)
    }
}
