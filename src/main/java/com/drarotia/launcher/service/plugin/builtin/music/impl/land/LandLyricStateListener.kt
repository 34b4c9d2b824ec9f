/*
 * Function object that forwards each QQMusicUpdateState, null included, unchanged to
 * fragment.updateState.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import com.drarotia.launcher.music.bean.QQMusicUpdateState

internal class LandLyricStateListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : (QQMusicUpdateState?) -> Unit {

    override fun invoke(state: QQMusicUpdateState?) {
        fragment.updateState(state)
    }
}
