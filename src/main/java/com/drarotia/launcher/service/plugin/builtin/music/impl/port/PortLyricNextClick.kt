/*
 * On click, sends operation code 3 to the shared controller from
 * QQMusicCarController.getInstance() through doOperation, unless isFastClick() returns true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class PortLyricNextClick : View.OnClickListener {
    override fun onClick(view: View) {
        if (isFastClick()) {
            return
        }
        QQMusicCarController.getInstance().doOperation(3)
    }
}
