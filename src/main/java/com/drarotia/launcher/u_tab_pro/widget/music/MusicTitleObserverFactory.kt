/*
 * Each call to invoke returns a new String observer: a MusicTextObserver bound to the element and
 * context with selector 1.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import androidx.lifecycle.Observer

class MusicTitleObserverFactory(
    val element: NetEaseCloudMusic3x4x02Element,
    val context: Context
) : Function0<Observer<String>> {
    override fun invoke(): Observer<String> {
        return MusicTextObserver(element, context, 1)
    }

}
