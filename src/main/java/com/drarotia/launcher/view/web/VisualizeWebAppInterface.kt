/*
 * Bound into the page as NativeAndroid by VisualizeWebView; page calls to jsBridgeReady come in
 * off the main thread, so the callback is reposted to the main looper.
 */
package com.drarotia.launcher.view.web

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
class VisualizeWebAppInterface(
    private val onJsBridgeReady: (() -> Unit)? = null
) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun jsBridgeReady() {
        handler.post { onJsBridgeReady?.invoke() }
    }
}
