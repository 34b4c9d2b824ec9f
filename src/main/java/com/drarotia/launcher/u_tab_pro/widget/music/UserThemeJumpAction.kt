/*
 * Each call to invoke builds a new OpenMediaAppAction for the element and passes it to
 * dispatchMusicAction with the element's context and playMusicInfo, using the plugin jumpUrl as
 * the package name.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import android.view.View

class UserThemeJumpAction(val element: NetEaseCloudMusic3x4x02Element) : Function1<View, Unit> {
    override fun invoke(view: View) {
        NetEaseCloudManager.dispatchMusicAction(
            context = element.context,
            packageName = element.userThemePlugin.jumpUrl,
            info = element.playMusicInfo,
            action = OpenMediaAppAction(element)
        )
    }
}
