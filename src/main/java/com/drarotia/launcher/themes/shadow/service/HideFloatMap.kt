/*
 * Hides the floating map overlay by delegating to the shared controller.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController

internal suspend fun HostService.hideFloatMap() {
    FloatAmapController.instance.hideMap()
}
