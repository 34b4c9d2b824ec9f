/*
 * Mutes the stream chosen at construction on click, setting both the seek bar and that stream's
 * volume to zero.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.theme.component.widget.control.DirectionalSeekBarView

/**
 * 静音单击
 */
class VolumeMuteClickListener(
        private val seekBar: DirectionalSeekBarView,
        private val streamType: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // When isThrottled(500) reports true, the click is dropped before either change.
        if (isThrottled(500)) {
            return
        }
        seekBar.progressValue = 0
        SystemService.instance.volumeService.setVolume(streamType, 0)
    }

}
