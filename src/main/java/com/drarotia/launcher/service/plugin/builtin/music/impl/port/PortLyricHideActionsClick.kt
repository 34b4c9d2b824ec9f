/*
 * On click, hides the fragment's action group through hideActionGroup(); clicks for which
 * isFastClick() returns true return early instead.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

class PortLyricHideActionsClick(val fragment: PortMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) {
            return
        }
        fragment.hideActionGroup()
    }
}
