/*
 * Calls a named JavaScript function in the WebView with the string wrapped in single quotes,
 * switching to the main thread as WebView requires.
 */
@file:JvmName("DownloadJsInterfaceKt")

package com.drarotia.launcher.business

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * js回调
 */
suspend fun jsCallback(webView: WebView, jsFunction: String, json: String) {
    withContext(Dispatchers.Main) {
        val script = "javascript:$jsFunction('$json')"
        webView.evaluateJavascript(script, null)
    }
}
