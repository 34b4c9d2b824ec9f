package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import androidx.media3.container.a_2
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class QQMusicToggleClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        // Selected state picks the argument: selected passes 1 to a_2.s, otherwise 0.
        if (view.isSelected) {
            a_2.s(QQMusicCarController.instance, 1)
        } else {
            a_2.s(QQMusicCarController.instance, 0)
        }
    }
}
