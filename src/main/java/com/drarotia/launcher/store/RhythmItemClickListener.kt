/*
 * Forwards a click to the callback with the item this listener was built for, unless
 * isThrottled(500L) reports a throttled click.
 */
package com.drarotia.launcher.store

import android.view.View
import com.sf.base.MusicRhythm
import com.drarotia.launcher.base.tools.isThrottled

class RhythmItemClickListener(
    val rhythmItem: MusicRhythm.MusicRhythmItem,
    val callback: (rhythmItem: MusicRhythm.MusicRhythmItem) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500L)) return
        callback.invoke(rhythmItem)
    }
}
