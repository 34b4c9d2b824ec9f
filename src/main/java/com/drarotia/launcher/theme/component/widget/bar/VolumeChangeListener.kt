/*
 * Forwards each new volume value unchanged to the system volume service for the stream type fixed
 * at construction.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.service.system.SystemService

/**
 * 音量改变监听
 */
internal class VolumeChangeListener(
        private val streamType: Int,
) : (Int) -> Unit {

    override fun invoke(current: Int) {
        SystemService.instance.volumeService.setVolume(streamType, current)
    }

}
