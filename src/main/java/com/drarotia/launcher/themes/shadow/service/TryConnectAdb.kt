/*
 * Waits 4.5 seconds in the calling coroutine, then starts the device connection.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.byd.BydDeviceManager
import kotlinx.coroutines.delay

internal suspend fun tryConnectAdb() {
    delay(4500)
    BydDeviceManager.startConnect()
}
