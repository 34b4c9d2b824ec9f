/*
 * Pushes the fragment's remainTime to Live2dWidgetFetcherModel, skipping the update when the value
 * is -1.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel

class OnDestroyRemainTimeUpdate(
    private val fragment: Live2dTheme2Fragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        if (fragment.remainTime != -1L) {
            Live2dWidgetFetcherModel.updateRemainTime(fragment.remainTime)
        }
    }
}
