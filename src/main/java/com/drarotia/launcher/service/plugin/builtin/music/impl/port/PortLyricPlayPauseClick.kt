/*
 * Turns a click into a controller operation chosen by the clicked view's selected state, after
 * returning early if isFastClick() is true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class PortLyricPlayPauseClick : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) {
            return
        }
        // Selected sends code 1, unselected sends code 0. The selected flag is only read here;
        // this listener never changes it.
        if (view.isSelected) {
            QQMusicCarController.getInstance().doOperation(1)
        } else {
            QQMusicCarController.getInstance().doOperation(0)
        }
    }
}
