/*
 * Reads the state code: available is any value of zero or more, and playing is exactly 2.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex

import com.drarotia.launcher.music.bean.QQMusicUpdateState

fun QQMusicUpdateState.isAvailable(): Boolean {
    return state >= 0
}

fun QQMusicUpdateState.isPlaying(): Boolean {
    return state == 2
}
