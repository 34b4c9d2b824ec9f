package com.drarotia.launcher.main.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * 应用内网页视图：轻应用容器与 Live2d 页面的 WebView 基类
 */
open class SFWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)
