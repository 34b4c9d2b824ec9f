/*
 * Maps the lyric size radio choice to a size code. The radioMo button gives 1 and any other
 * checked id gives 2.
 */
package com.drarotia.launcher.main.home.plugin

import android.widget.RadioGroup
import com.drarotia.launcher.R
import com.drarotia.launcher.service.lyricsize.LyricSizeService

class LyricSizeCheckListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioMo -> {
                LyricSizeService.getInstance().setLyricSize(1)
            }
            else -> {
                LyricSizeService.getInstance().setLyricSize(2)
            }
        }
    }
}
