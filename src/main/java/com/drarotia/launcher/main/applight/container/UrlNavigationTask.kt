package com.drarotia.launcher.main.applight.container

import android.webkit.WebView
import com.drarotia.launcher.router.navigationV2

/**
 * Deferred URL action on a [WebView]: actions 0 and 2 route the URL, any other action loads it in the view.
 */
class UrlNavigationTask(
    private val view: WebView,
    private val url: String,
    private val action: Int
) : Runnable {
    /**
     * WebView calls must run on the view's UI thread, so post this task there.
     */
    override fun run() {
        // Action 1 and any unlisted value both load the URL.
        when (action) {
            0 -> view.navigationV2(url)
            1 -> view.loadUrl(url)
            2 -> view.navigationV2(url)
            else -> view.loadUrl(url)
        }
    }
}
