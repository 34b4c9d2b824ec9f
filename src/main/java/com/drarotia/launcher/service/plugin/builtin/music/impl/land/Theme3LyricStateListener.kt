/*
 * Passes every state update, including null, unchanged to the fragment's updateState.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.drarotia.launcher.music.bean.QQMusicUpdateState

internal class Theme3LyricStateListener(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : Function1<QQMusicUpdateState?,Unit> {
    override fun invoke(it: QQMusicUpdateState?) {
        fragment.updateState(it)
    }
}
