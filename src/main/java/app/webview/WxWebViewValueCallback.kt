/*
 * Ignores the received value and posts WxWebViewTask action 1, so the view is prepared and
 * revealed on its UI thread.
 */
package app.webview

import android.webkit.ValueCallback
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView

class WxWebViewValueCallback(
    private val webView: WxQRCodeWebView,
) : ValueCallback<String?> {
    override fun onReceiveValue(value: String?) {
        webView.post(WxWebViewTask(webView, 1))
    }
}
