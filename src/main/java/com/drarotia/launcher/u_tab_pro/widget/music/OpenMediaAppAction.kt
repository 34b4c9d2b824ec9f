package com.drarotia.launcher.u_tab_pro.widget.music

import com.netease.cloudmusic.mediacontrollersdk.MediaSdk

internal class OpenMediaAppAction(private val element: NetEaseCloudMusic3x4x02Element) : () -> Unit {
    override fun invoke() {
        // The element's context is read when invoked, not when this action is constructed.
        MediaSdk.openApp(element.context)
    }
}
