/*
 * Observes the music controller's state with a single observer that is kept on the service and
 * reused.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.music.bean.IMusicUpdateStateCallback
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

internal suspend fun HostService.registerMusicState(callback: IMusicUpdateStateCallback) {
    // Once an observer is stored, a later callback is ignored and the first one keeps receiving
    // updates.
    val musicUpdateState = musicObserver ?: MusicUpdateState(callback)
    musicObserver = musicUpdateState
    QQMusicCarController.getInstance().state.observeForever(musicUpdateState)
}
