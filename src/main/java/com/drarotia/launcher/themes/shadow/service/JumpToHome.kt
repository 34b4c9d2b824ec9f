/*
 * Asks the shared map controller to jump to the home destination and does nothing else.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

internal suspend fun HostService.jumpToHome() {
    AMapCarController.getInstance().jumpToHome()
}
