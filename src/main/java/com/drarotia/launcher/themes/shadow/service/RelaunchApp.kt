/*
 * Exits the plugin first, then restarts the app and kills the process if asked.
 */
package com.drarotia.launcher.themes.shadow.service

import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.shadow.Shadow

internal suspend fun HostService.relaunchApp(isKillProcess: Boolean) {
    Shadow.exitPlugin(this)
    AppUtils.relaunchApp(isKillProcess)
}
