/*
 * Passes the given name unchanged to the shared map controller's search, with no checks.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

internal suspend fun HostService.mapSearch(name: String) {
    AMapCarController.getInstance().search(name)
}
