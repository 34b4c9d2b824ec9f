/*
 * Asks AMapCarController to launch the current map, passing this HostService.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

internal fun HostService.handleMapApp() {
    AMapCarController.getInstance().launchCurrentMap(this)
}
