/*
 * On click, passes SkipNextAction to NetEaseCloudManager.dispatchMusicAction along with the
 * element's context and playMusicInfo, using the plugin jumpUrl as the package name. Clicks are
 * ignored while isThrottled(500L) holds.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class SkipNextClickListener(private val element: NetEaseCloudMusic3x4x02Element) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        NetEaseCloudManager.dispatchMusicAction(
            context = element.context,
            packageName = element.userThemePlugin.jumpUrl,
            info = element.playMusicInfo,
            action = SkipNextAction
        )
    }

}
