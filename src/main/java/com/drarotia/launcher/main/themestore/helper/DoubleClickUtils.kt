package com.drarotia.launcher.main.themestore.helper

/**
 * A single process-wide value, so every dialog instance shares one window.
 */
object DoubleClickUtils {
    // Time of the last accepted QR code update
    var lastClickTime: Long = 0
}
