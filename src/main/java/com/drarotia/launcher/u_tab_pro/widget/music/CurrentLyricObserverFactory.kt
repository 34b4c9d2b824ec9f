/*
 * Each call to invoke builds a new String observer: a MusicStateObserver bound to the element with
 * selector 0.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer

class CurrentLyricObserverFactory(val element: NetEaseCloudMusic3x4x02Element) : Function0<Observer<String>> {
    override fun invoke(): Observer<String> {
        return MusicStateObserver(element, 0)
    }
}
