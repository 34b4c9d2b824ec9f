package com.drarotia.launcher.main.live2d

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.main.webview.SFWebView
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import java.net.URLDecoder

class Live2dWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : SFWebView(context, attrs) {

    /**
     * Ignores the delivered value and re-reads the current state, so any change refreshes the
     * mouth.
     */
    private val observer = Observer<Any?> {
        updateMouthState()
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
        setBackgroundResource(Colors.colorTransparent)
        background.alpha = 0
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        // JavaScript must stay on, because setMouthRandom drives the page through javascript:
        // URLs.
        settings.javaScriptEnabled = true
        settings.allowContentAccess = true
        settings.domStorageEnabled = true
        settings.allowFileAccessFromFileURLs = true
        settings.allowUniversalAccessFromFileURLs = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(false)
        webViewClient = object : WebViewClient() {

            // Serves "https://android_assets/..." requests from the live2d assets folder
            override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
            ): WebResourceResponse? {
                // A null request skips the asset lookup and goes straight to the default handling.
                val realRequest = request ?: return super.shouldInterceptRequest(view, request as WebResourceRequest?)
                val url = realRequest.url.toString()
                if (url.startsWith("https://android_assets/")) {
                    // The return below leaves shouldInterceptRequest itself, because runCatching
                    // is inline; a missing asset or any other exception is printed, and the
                    // request falls through to the default handling.
                    runCatching {
                        val assetPath = url.replace("https://android_assets", "live2d/index")
                        val relPath = URLDecoder.decode(assetPath, "utf-8")
                        val stream = context.assets.open(relPath)
                        val extension = MimeTypeMap.getFileExtensionFromUrl(relPath)
                        // An unknown or missing extension is served as text/plain.
                        val mime = if (extension != null) {
                            MimeTypeMap.getSingleton()
                                    .getMimeTypeFromExtension(extension.lowercase())
                                    ?: "text/plain"
                        } else {
                            "text/plain"
                        }
                        return WebResourceResponse(
                                mime,
                                Charsets.UTF_8.toString(),
                                stream
                        )
                    }.onFailure { it.printStackTrace() }
                }
                return super.shouldInterceptRequest(view, request)
            }
        }
        webChromeClient = WebChromeClient()
        // The client is assigned first, so this initial page request is already routed to the
        // assets.
        loadUrl("https://android_assets/index.html")
    }

    fun setMouthRandom(random: Boolean, final: Float = 0.2f) {
        // Booleans and floats print as JavaScript literals, e.g. setMouthRandom(false, 0.2) with
        // the default final.
        loadUrl("javascript:window.setMouthRandom($random, $final)")
    }

    fun updateMouthState() {
        val stateData = AiService.getInstance().stateData
        // Only SpeedBegin turns random movement on; every other state, including no value yet,
        // turns it off.
        if (stateData.value is AiState.SpeedBegin) {
            setMouthRandom(true)
            return
        }
        setMouthRandom(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not bound to a lifecycle, so only the removal in onDetachedFromWindow
        // stops the updates; the following call syncs the mouth at once.
        AiService.getInstance().stateData.observeForever(observer)
        updateMouthState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AiService.getInstance().stateData.removeObserver(observer)
    }
}
