/*
 * A transparent WebView that hosts a Live2d page, registers a Live2dWebAppInterface under the
 * script name "NativeAndroid" and relays its events to settable callback properties. Scripts
 * passed to executeJsBridgeMethod wait in a queue until the page calls jsBridgeReady, then run in
 * the order they were queued. Every load through loadUrl or loadUrlWithTimestamp clears readiness
 * and drops the queue, so scripts meant for the old page never run on the new one. A failed
 * main-frame load is retried after a delay.
 */
package com.drarotia.launcher.live2d

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Live2dWebView V2
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
@SuppressLint("SetJavaScriptEnabled")
class Live2dWebViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Set true only by the jsBridgeReady callback and reset to false by each load call.
     */
    private var ready = false
    private val pendingJsActions = mutableListOf<() -> Unit>()

    /**
     * 重试延时 (ms)
     */
    private val retryDelayMillis = 3000L

    /**
     * The bridge lambdas read these properties when an event arrives, so they may be assigned or
     * replaced after construction.
     */
    var onStartEdit: (() -> Unit)? = null
    var onExitEdit: (() -> Unit)? = null
    var onReplaceLive2d: (() -> Unit)? = null
    var onClickTry: (() -> Unit)? = null
    var onJsBridgeReady: (() -> Unit)? = null
    var onStartLive2dRender: (() -> Unit)? = null
    var onEndLive2dRender: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        //启用js
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        //开启dom存储
        settings.domStorageEnabled = true
        //允许HTTP和HTTPS混合内容
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webChromeClient = WebChromeClient()

        //主框架加载失败时延时重试
        webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors with no request, or for subresources such as images, are ignored; only
                // the main document triggers a retry.
                val mainFrame = request?.isForMainFrame ?: return
                if (!mainFrame) return
                // Each further main-frame failure schedules another reload, so retries repeat
                // every 3000 ms until the page loads.
                postDelayed(
                    {
                        reload()
                    },
                    retryDelayMillis
                )
            }
        }

        // In the ready lambda the flag is set before the flush, so any call made while flushing is
        // evaluated directly and never added to the list being iterated.
        addJavascriptInterface(
            Live2dWebAppInterface(
                onStartLive2dRender = { onStartLive2dRender?.invoke() },
                onEndLive2dRender = { onEndLive2dRender?.invoke() },
                onJsBridgeReady = {
                    ready = true
                    // 执行所有等待的操作
                    pendingJsActions.forEach { it() }
                    pendingJsActions.clear()
                    onJsBridgeReady?.invoke()
                },
                onReplaceLive2d = { onReplaceLive2d?.invoke() },
                onStartEdit = { onStartEdit?.invoke() },
                onExitEdit = { onExitEdit?.invoke() },
                onClickTry = { onClickTry?.invoke() }
            ),
            "NativeAndroid"
        )
    }

    fun executeJsBridgeMethod(
        jsCode: String,
        valueCallback: ValueCallback<String>? = null
    ) {
        if (ready) {
            evaluateJavascript(jsCode, valueCallback)
        } else {
            // The closure captures the script and its callback, so both are still delivered when
            // the bridge becomes ready.
            pendingJsActions.add {
                evaluateJavascript(jsCode, valueCallback)
            }
        }
    }

    fun loadUrlWithTimestamp(url: String) {
        ready = false
        pendingJsActions.clear()
        // Adds a cache-busting timestamp, e.g. "p" becomes "p?time=123&holding=false" and "p?a=1"
        // becomes "p?a=1&time=123&holding=false".
        super.loadUrl(
            url + "${if (url.contains("?")) "&" else "?"}time=${System.currentTimeMillis()}" + "&holding=false"
        )
    }

    override fun loadUrl(url: String) {
        ready = false
        pendingJsActions.clear()
        // The lazy pattern spans from "time=" to the next "&", so "p?time=5&holding=false" gets
        // the current time in place of 5. A URL with no "time=" followed by "&", such as
        // "p?time=5", is loaded unchanged.
        val newUrl = url.replace(Regex("time=.*?&"), "time=${System.currentTimeMillis()}&")
        super.loadUrl(newUrl)
    }
}
