/*
 * Listens for the screen turning on and then has the bound fragment run examineWebView.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.service.floatball.BroadcastReceiverListener

class WebViewScreenStateListener(
    private val fragment: Live2dThemeFragment,
) : BroadcastReceiverListener.ScreenStateListener {
    override fun onScreenOn() {
        fragment.examineWebView()
    }
}
