/*
 * Each call to invoke returns a new observer of PlaybackStateCompat updates: a MusicStateObserver
 * bound to the element with selector 2.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.Observer

class PlayBackStateObserverFactory(val element: NetEaseCloudMusic3x4x02Element) :
    Function0<Observer<PlaybackStateCompat>> {
    override fun invoke(): Observer<PlaybackStateCompat> {
        return MusicStateObserver(element, 2)
    }
}
