/*
 * Re-checks the fragment's web view each time a screen-on broadcast arrives.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.service.floatball.BroadcastReceiverListener

class ScreenOnListener(val fragment: Live2dTheme2Fragment): BroadcastReceiverListener.ScreenStateListener {
    override fun onScreenOn() {
        fragment.examineWebView()
    }
}
