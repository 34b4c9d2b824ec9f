/*
 * Passes the given remaining time straight to the Live2D widget model.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel

internal suspend fun updateLive2dRemainTime(remainTime: Long) {
    Live2dWidgetFetcherModel.updateRemainTime(remainTime)
}
