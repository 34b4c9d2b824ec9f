/*
 * Sends a navigation bar tap to the light app store route through the element's navigationV2,
 * unless isThrottled(500) reports the click as throttled.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigationV2

private class LightAppStoreClickListener(private val element: NavigationBar02Element) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) {
            return
        }

        element.navigationV2("drarotia://launcher/light/appstore")
    }
}
