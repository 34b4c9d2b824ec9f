package com.drarotia.launcher.base.extensions

import android.annotation.SuppressLint
import android.graphics.Color
import android.webkit.WebView

/**
 * Settings of a card's web page: transparent, scripts and DOM storage on, no scroll bars, no
 * zoom, no file access from pages.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initWebView() {
    setBackgroundColor(Color.TRANSPARENT)
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.allowFileAccessFromFileURLs = false
    settings.allowUniversalAccessFromFileURLs = false
    settings.setSupportZoom(false)
    isVerticalScrollBarEnabled = false
    isHorizontalScrollBarEnabled = false
}
