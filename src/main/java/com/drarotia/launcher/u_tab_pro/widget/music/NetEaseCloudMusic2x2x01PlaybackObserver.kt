/*
 * Forwards non-null observed values to a NetEaseCloudMusic2x2x01Element: type 0 passes a
 * PlaybackStateCompat to flushMusicState, and other types pass a PlayMusicInfo to flushMusicInfo.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo

class NetEaseCloudMusic2x2x01PlaybackObserver(
    val element: NetEaseCloudMusic2x2x01Element,
    val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            // A null value returns early, so neither flush method runs.
            0 -> element.flushMusicState(value as PlaybackStateCompat? ?: return)
            else -> element.flushMusicInfo(value as PlayMusicInfo? ?: return)
        }
    }
}
