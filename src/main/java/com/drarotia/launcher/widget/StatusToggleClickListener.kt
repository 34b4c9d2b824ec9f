/*
 * Favorite-button listener that passes true only when the manager's status is exactly false, so
 * null counts as on; throttled taps are skipped.
 */
package com.drarotia.launcher.widget

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class StatusToggleClickListener(
    private val callback: (Boolean) -> Unit,
    private val window: PlayLetPlayerWindow
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) {
            return
        }
        val isOff = window.playLetManager.statusUnused.value == false
        callback(isOff)
    }
}
