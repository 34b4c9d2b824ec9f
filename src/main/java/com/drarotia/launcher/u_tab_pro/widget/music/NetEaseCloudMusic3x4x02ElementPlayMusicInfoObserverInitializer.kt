/*
 * Acts as a factory function: each call builds a new MusicStateObserver for the element, passing 3
 * as the second argument.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo

internal class NetEaseCloudMusic3x4x02ElementPlayMusicInfoObserverInitializer(
    private val element: NetEaseCloudMusic3x4x02Element,
) : () -> Observer<PlayMusicInfo> {

    override fun invoke(): Observer<PlayMusicInfo> = MusicStateObserver(element, 3)
}
