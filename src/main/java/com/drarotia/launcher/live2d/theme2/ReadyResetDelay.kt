/*
 * Waits 500 ms, then clears the fragment's isReady flag.
 */
package com.drarotia.launcher.live2d.theme2

import kotlinx.coroutines.delay

class ReadyResetDelay(
    private val fragment: Live2dTheme2Fragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(500)
        fragment.isReady = false
    }
}
