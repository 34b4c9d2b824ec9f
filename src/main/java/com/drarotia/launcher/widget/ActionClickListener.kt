/*
 * Click listener that runs its callback, skipping the tap whenever isThrottled(500L) reports true.
 */
package com.drarotia.launcher.widget

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class ActionClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) {
            return
        }
        callback()
    }
}
