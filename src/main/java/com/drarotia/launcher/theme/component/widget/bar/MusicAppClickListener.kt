/*
 * Opens the music app page through the music controller singleton for the element's context,
 * unless isThrottled(500) reports the tap as throttled.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController

private class MusicAppClickListener(private val element: NavigationBar02Element) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) {
            return
        }

        QQMusicCarController.getInstance().openAppPage(element.context)
    }
}
