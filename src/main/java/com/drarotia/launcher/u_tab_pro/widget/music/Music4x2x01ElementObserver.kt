/*
 * Routes observed values to a Music4x2x01Element: type 0 sends a source string to
 * updateMusicSource, and other types call the element's updateMusicInfo extension on a
 * QQMusicUpdateState.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer
import com.drarotia.launcher.music.bean.QQMusicUpdateState

class Music4x2x01ElementObserver(
    val element: Music4x2x01Element,
    val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> element.updateMusicSource(value as String)
            else -> with(element) { (value as QQMusicUpdateState).updateMusicInfo() }
        }
    }
}
