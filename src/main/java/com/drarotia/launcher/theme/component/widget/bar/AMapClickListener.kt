/*
 * Handles a navigation bar tap by asking the map controller to launch the current map for the
 * element's context.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

private class AMapClickListener(private val element: NavigationBar02Element) : View.OnClickListener {
    override fun onClick(v: View) {
        // A click that isThrottled(500) reports as throttled is ignored.
        if (isThrottled(500)) {
            return
        }

        AMapCarController.getInstance().launchCurrentMap(element.context)
    }
}
