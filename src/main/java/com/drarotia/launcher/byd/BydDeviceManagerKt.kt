/*
 * Runs action every interval after an initial delay until the coroutine is cancelled.
 */
@file:JvmName("BydDeviceManagerKt")

package com.drarotia.launcher.byd

import kotlinx.coroutines.delay

suspend fun repeatTimer(interval: Long, action: suspend () -> Unit) {
    delay(interval)
    while (true) {
        action()
        delay(interval)
    }
}
