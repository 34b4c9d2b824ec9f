/*
 * Mutes music on click by moving the seek bar to zero and setting the music stream volume to zero.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.media.AudioManager
import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView

/**
 * 音乐静音单击
 */
class MusicVolumeMuteClickListener(private val seekBar: DirectionalSeekBarView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When isThrottled(500) reports true, the click returns early, leaving both the bar and
        // the volume unchanged.
        if (isThrottled(500)) {
            return
        }
        seekBar.progressValue = 0
        SystemService.instance.volumeService.setVolume(AudioManager.STREAM_MUSIC, 0)
    }

}
