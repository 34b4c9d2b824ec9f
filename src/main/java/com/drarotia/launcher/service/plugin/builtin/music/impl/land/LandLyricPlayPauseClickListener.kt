/*
 * Click listener that checks isThrottled(500L) and then sends operation 1 or 0 to the
 * QQMusicCarController singleton, depending on the clicked view.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

internal class LandLyricPlayPauseClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        // The selected state decides which operation is sent to the controller
        if (v.isSelected) {
            // A selected view sends 1 and an unselected one sends 0. This listener never changes
            // isSelected itself.
            QQMusicCarController.getInstance().doOperation(1)
        } else {
            QQMusicCarController.getInstance().doOperation(0)
        }
    }
}
