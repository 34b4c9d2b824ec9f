/*
 * Each call to invoke builds a new MusicLyric observer: a MusicStateObserver bound to the element
 * with selector 1, which is the only difference from the String variant.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric

class LyricInfoObserverFactory(val element: NetEaseCloudMusic3x4x02Element) : Function0<Observer<MusicLyric>> {
    override fun invoke(): Observer<MusicLyric> {
        return MusicStateObserver(element, 1)
    }

}
