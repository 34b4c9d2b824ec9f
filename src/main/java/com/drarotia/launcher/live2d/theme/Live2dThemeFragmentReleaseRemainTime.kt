/*
 * Saves the fragment's remaining trial time through the fetcher model unless it still equals -1.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel

suspend fun Live2dThemeFragment.releaseRemainTime() {
    if (remainTime != -1L) {
        Live2dWidgetFetcherModel.updateRemainTime(remainTime)
    }
}
