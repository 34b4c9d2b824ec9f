/*
 * An action object that calls MediaSdk.next() when a click listener dispatches it.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import com.netease.cloudmusic.mediacontrollersdk.MediaSdk

object SkipNextAction : Function0<Unit> {
    override fun invoke() {
        MediaSdk.next()
    }

}
