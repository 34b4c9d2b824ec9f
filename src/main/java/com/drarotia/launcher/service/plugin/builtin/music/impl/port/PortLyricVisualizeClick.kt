/*
 * On click, unless isFastClick() returns true, toggles visualize on the binding's icon view
 * through VisualizeUtils, then posts the change_visualize bus event.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentPluginPortMusicLyricNormalBinding
import com.drarotia.launcher.service.plugin.builtin.music.impl.utils.VisualizeUtils

class PortLyricVisualizeClick(val binding: LayoutFragmentPluginPortMusicLyricNormalBinding) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) {
            return
        }
        VisualizeUtils.toggleVisualize(binding.icon)
        // The event is sticky, so subscribers that register after the click still receive it. It
        // is posted only after toggleVisualize has returned.
        BusUtils.postSticky("change_visualize")
    }
}
