/*
 * Exposes jumpDetail to page JavaScript, forwarding its type to the optional callback; without a
 * callback the call is ignored.
 */
package com.drarotia.launcher.u_tab_pro.widget.alipay

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

@Keep
class AlipayWebAppInterface(
    private val onJsBridgeJumpDetail: ((type: String) -> Unit)? = null,
) {
    @JavascriptInterface
    fun jumpDetail(type: String) {
        onJsBridgeJumpDetail?.invoke(type)
    }
}
