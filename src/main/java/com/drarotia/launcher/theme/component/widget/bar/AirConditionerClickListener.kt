/*
 * Opens the air conditioning screen from a navigation bar tap. Throttled clicks are ignored, and
 * when no air package is configured a short not-supported toast is shown instead.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.theme.component.R

private class AirConditionerClickListener(private val element: NavigationBar02Element) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (isThrottled(500)) {
            return
        }
        // This check runs before the open call, so a device without the package gets feedback and
        // no launch is attempted.
        if (!PluginService.airPackageConfigured) {
            ToastUtils.showShort(element.context.getString(R.string.device_not_supported))
            return
        }
        Utils.openAirConditioning(element.context)
    }
}
