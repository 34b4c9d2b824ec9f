/*
 * Sets music to a fixed level on click: the seek bar and the music stream volume both receive the
 * progress value given at construction.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.media.AudioManager
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView

/**
 * 音乐音量设置单击
 */
class MusicVolumeSetClickListener(
        private val seekBar: DirectionalSeekBarView,
        private val progress: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A throttled click returns before either change, so the bar and the stream volume stay in
        // step.
        if (isThrottled(500)) {
            return
        }
        seekBar.progressValue = progress
        SystemService.instance.volumeService.setVolume(AudioManager.STREAM_MUSIC, progress)
    }

}
