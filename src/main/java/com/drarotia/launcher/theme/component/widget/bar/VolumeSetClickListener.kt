/*
 * Sets the stream chosen at construction to a fixed level on click, writing the same progress
 * value to the seek bar and to the volume service.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView

/**
 * 音量设置单击
 */
class VolumeSetClickListener(
        private val seekBar: DirectionalSeekBarView,
        private val progress: Int,
        private val streamType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A throttled click returns before either write, so the bar and the volume still match
        // afterwards.
        if (isThrottled(500)) {
            return
        }
        seekBar.progressValue = progress
        SystemService.instance.volumeService.setVolume(streamType, progress)
    }

}
