/*
 * Click listener that hides the fragment's action group unless isThrottled(500L) returns true
 * first.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

internal class LandLyricHideActionsClickListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        fragment.hideActionGroup()
    }
}
