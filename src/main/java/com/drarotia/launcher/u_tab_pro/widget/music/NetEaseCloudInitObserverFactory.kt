/*
 * Each call to invoke returns a new Boolean observer: a MusicTextObserver bound to the element and
 * context with selector 0.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import androidx.lifecycle.Observer

class NetEaseCloudInitObserverFactory(
    val element: NetEaseCloudMusic3x4x02Element,
    val context: Context
) : Function0<Observer<Boolean>> {
    override fun invoke(): Observer<Boolean> {
        return MusicTextObserver(element, context, 0)
    }

}
