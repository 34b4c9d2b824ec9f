/*
 * Chooses which operation to send through ServiceShortcuts.qqMusicOperation from the clicked
 * view's selected state: 0 when the view is not selected and 1 when it is. Throttled clicks send
 * nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

// 按选中状态切换播放模式
class Theme3LyricPlayPauseClick : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) {
            return
        }
        // This listener only reads isSelected and never changes it, so repeated clicks keep
        // sending the same code until the view's selected state changes.
        if (!v.isSelected) {
            ServiceShortcuts.qqMusicOperation(QQMusicCarController, 0)
        } else {
            ServiceShortcuts.qqMusicOperation(QQMusicCarController, 1)
        }
    }
}
