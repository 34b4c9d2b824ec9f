/*
 * Sends operation code 3 to the QQMusicCarController instance, then starts the fragment's cover
 * rotation animation on the cover image. A click does nothing when isThrottled(500) returns true.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

// 发送操作码 3 并播放封面动画
class Theme3LyricNextClick(val fragment: Theme3LandMusicLyricNormalPluginFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (isThrottled(500)) {
            return
        }
        QQMusicCarController.getInstance().doOperation(3)
        // The ?. call skips the animation when coverImageView is null, but by then the operation
        // has already been sent.
        fragment.coverImageView?.startAnimation(fragment.coverRotateAnim)
    }
}
