/*
 * Restarts the element's forest binding: unless isThrottled(1500) rejects the call, it cancels any
 * bindJob still running and launches a new coroutine that binds the given type into the web view.
 */
package com.drarotia.launcher.u_tab_pro.widget.alipay

import android.webkit.WebView
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import kotlinx.coroutines.launch

class AlipayForestRunnable(
    val element: AlipayAntForest3x2x01Element,
    val type: String,
    val webView: WebView,
) : Runnable {
    override fun run() {
        if (isThrottled(1500)) return
        element.bindJob?.cancel()
        element.bindJob = CommonScope.scope().launch {
            element.bindAlipayForest(type, webView)
        }
    }
}
