/*
 * Click listener that shows the fragment's action group, skipping the click whenever
 * isThrottled(500L) returns true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

internal class LandLyricCoverBgShowActionsClickListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        fragment.showActionGroup()
    }
}
