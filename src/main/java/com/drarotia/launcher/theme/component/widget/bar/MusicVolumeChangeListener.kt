/*
 * Forwards each new volume value unchanged to the system volume service for the music stream, with
 * no throttling.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.media.AudioManager
import com.drarotia.launcher.service.system.SystemService

/**
 * 音乐音量改变监听
 */
internal object MusicVolumeChangeListener : (Int) -> Unit {

    override fun invoke(current: Int) {
        SystemService.instance.volumeService.setVolume(AudioManager.STREAM_MUSIC, current)
    }

}
