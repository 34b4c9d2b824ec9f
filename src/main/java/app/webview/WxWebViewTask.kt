package app.webview

import android.view.View
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView

// action 0 reveals the view at once, 1 prepares it after loading, any other value reveals it after the visual commit
class WxWebViewTask(
    private val webView: WxQRCodeWebView,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                // Cancel any running animation first, so it cannot keep changing alpha after alpha
                // is set to 1.
                webView.animate().cancel()
                webView.alpha = 1.0f
                webView.visibility = View.VISIBLE
                webView.isClickable = true
            }
            1 -> {
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                webView.setOnTouchListener(ConsumingTouchListener(15))
                // Scroll bars and the touch listener are set before the content is shown.
                webView.showContentAfterVisualCommit()
            }
            else -> {
                webView.showContent()
            }
        }
    }
}
