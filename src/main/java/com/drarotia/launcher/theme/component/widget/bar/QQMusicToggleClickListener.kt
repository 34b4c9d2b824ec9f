/*
 * Click listener that calls ServiceShortcuts.qqMusicOperation on QQMusicCarController.instance and
 * skips clicks while isThrottled(500L) is true.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

class QQMusicToggleClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        // Selected state picks the argument: selected passes 1 to ServiceShortcuts.qqMusicOperation, otherwise 0.
        if (view.isSelected) {
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.instance, 1)
        } else {
            ServiceShortcuts.qqMusicOperation(QQMusicCarController.instance, 0)
        }
    }
}
