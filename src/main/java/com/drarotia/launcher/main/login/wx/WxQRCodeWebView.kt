/*
 * Shows a WeChat QR-code login page in a WebView that stays transparent until the page is styled
 * and drawn. The QR image URL is reported through onUrlReady, and a login redirect carrying a code
 * query parameter is caught, stopped and reported through onCodeReceived. Each page start or
 * non-script loadUrl hides the content. onPageFinished injects styling, then
 * showContentAfterVisualCommit fades it in.
 */
package com.drarotia.launcher.main.login.wx

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils

class WxQRCodeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface QRCodeResultBack {
        fun onUrlReady(url: String)
        fun onCodeReceived(code: String)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigning a callback after a QR URL was already seen replays that URL to it at once;
     * assigning null only clears it.
     */
    var resultBack: QRCodeResultBack? = null
        set(value) {
            field = value
            currentUrl?.let { url ->
                value?.onUrlReady(url)
            }
        }

    var currentUrl: String? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        
        // Transparent background to ensure see-through
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        setBackgroundResource(android.R.color.transparent)
        background?.alpha = 0
        
        // Disable overscroll and scrollbars
        overScrollMode = OVER_SCROLL_NEVER
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        isScrollbarFadingEnabled = false
        // Hide until official WeChat content has been committed and rendered.
        hideContent()

        val settings = settings
        
        // Disable zoom and pinch
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false

        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        setInitialScale(100)

        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String) {
                super.onLoadResource(view, url)
                LogUtils.d("onLoadResource___url__${url.substringBefore('?')}")

                // Only QR URLs that differ from the last one reach onUrlReady, so a repeated load
                // of the same image does not notify again. Other URLs go through
                // handleLoginRedirect, which reports the code itself.
                when {
                    url.startsWith("https://open.weixin.qq.com/connect/qrcode/") -> {
                        if (url != currentUrl) {
                            currentUrl = url
                            resultBack?.onUrlReady(url)
                        }
                    }

                    handleLoginRedirect(url) -> {
                        view?.stopLoading()
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The script makes backgrounds transparent and text white, leaving images and
                // canvases unchanged, and reuses the style element found by its id so repeated
                // finishes add no duplicate. Content is shown only from the script's result
                // callback.
                view?.evaluateJavascript(
                    "(function() {\n  document.documentElement.style.background = 'transparent';\n  document.body.style.background = 'transparent';\n  var style = document.getElementById('buding-qrcode-theme');\n  if (!style) {\n    style = document.createElement('style');\n    style.id = 'buding-qrcode-theme';\n    document.head.appendChild(style);\n  }\n  style.textContent = [\n    'html, body { background: transparent !important; }',\n    'body *:not(img):not(canvas) { background-color: transparent !important; }',\n    'body, body * { color: #FFFFFF !important; }',\n    'a, a * { color: #FFFFFF !important; }'\n  ].join('\\n');\n})();"
                ) { showContentAfterVisualCommit() }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // Returning true keeps the WebView from loading a handled login redirect; a null
                // or other URL loads normally. The String overload below does the same.
                if (url != null && handleLoginRedirect(url)) return true
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && handleLoginRedirect(url)) return true
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // The redirect is already reported and hidden, so loading stops and super is
                // skipped; any other start hides content until onPageFinished shows it.
                if (url != null && handleLoginRedirect(url)) {
                    view?.stopLoading()
                    return
                }
                hideContent()
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError) {
                super.onReceivedError(view, request, error)

                val code = if (Build.VERSION.SDK_INT >= 23) {
                    error.errorCode
                } else {
                    -1
                }

                when (code) {
                    WebViewClient.ERROR_CONNECT, // -6
                    WebViewClient.ERROR_TIMEOUT, // -8
                    WebViewClient.ERROR_HOST_LOOKUP, // -2
                    -> resultBack
                }
            }
        }

        setWebChromeClient(WebChromeClient())
    }

    private fun handleLoginRedirect(url: String): Boolean {
        // A redirect without a code parameter returns false and loads like any other page.
        if (!url.startsWith("https://login.example/")) return false
        val code = Uri.parse(url).getQueryParameter("code") ?: return false
        hideContent()
        resultBack?.onCodeReceived(code)
        return true
    }

    fun hideContent() {
        // Cancelling a running fade keeps it from overwriting alpha; the view stays VISIBLE in
        // layout but is see-through and takes no clicks.
        animate().cancel()
        alpha = 0f
        visibility = VISIBLE
        isClickable = false
    }

    internal fun showContent() {
        animate().cancel()
        alpha = 1f
        visibility = VISIBLE
        isClickable = true
    }

    @Suppress("DEPRECATION")
    internal fun showContentAfterVisualCommit() {
        // On API 23 and above content is shown 32 ms after the WebView reports the current state
        // drawn; older releases wait a fixed 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            postVisualStateCallback(
                System.currentTimeMillis(),
                object : VisualStateCallback() {
                    override fun onComplete(requestId: Long) {
                        postDelayed({ showContent() }, 32)
                    }
                }
            )
        } else {
            postDelayed({ showContent() }, 100)
        }
    }

    override fun loadUrl(url: String) {
        // Script URLs leave the page visible; any URL with that text anywhere counts as a script.
        if (!url.contains("javascript:")) {
            hideContent()
        }
        super.loadUrl(url)
    }
}
