/*
 * Removes the Live2d widget through the fetcher model and does not use the service.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel

internal suspend fun HostService.removeLive2d() {
    Live2dWidgetFetcherModel.removeLive2dWidget()
}
