/*
 * Click listener that runs the supplied action unless isThrottled(500L) returns true.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class DriveModelClickListener(
    val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        action()
    }
}
