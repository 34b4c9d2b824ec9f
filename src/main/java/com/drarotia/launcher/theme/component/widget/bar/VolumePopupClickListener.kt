/*
 * Shows the element's volume popup, passing it the tapped view, unless isThrottled(500) reports
 * the click as throttled.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

private class VolumePopupClickListener(private val element: NavigationBar02Element) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) {
            return
        }
        element.showVolumePopup(v)
    }
}
