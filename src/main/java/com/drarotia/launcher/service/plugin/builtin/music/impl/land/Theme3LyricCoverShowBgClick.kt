/*
 * Passes a click on the cover to the fragment's checkShowBg, skipping any click for which
 * isThrottled(500) returns true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

// 显示背景
class Theme3LyricCoverShowBgClick(val fragment: Theme3LandMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(it: View?) {
        if (isThrottled(500)) {
            return
        }
        fragment.checkShowBg()
    }
}
