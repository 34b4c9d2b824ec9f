/*
 * Hides the lyrics through the fragment's hideLyric on click, unless isThrottled(500) returns
 * true, in which case nothing happens.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

// 隐藏歌词
class Theme3LyricHideClick(val fragment: Theme3LandMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(it: View) {
        if (isThrottled(500)) {
            return
        }
        fragment.hideLyric()
    }
}
