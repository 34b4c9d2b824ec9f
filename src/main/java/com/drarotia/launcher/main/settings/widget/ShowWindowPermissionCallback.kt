/*
 * Permission callback that applies the given enable flag to the corner service's state however the
 * request ends; on denial it also sets color mode 1.
 */
package com.drarotia.launcher.main.settings.widget

import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService

class ShowWindowPermissionCallback(private val enable: Boolean) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        FloatAmapCornerService.getInstance().setState(enable)
    }

    override fun onDenied() {
        FloatAmapCornerService.getInstance().setState(enable)
        FloatAmapCornerService.getInstance().setColorMode(1)
    }
}
