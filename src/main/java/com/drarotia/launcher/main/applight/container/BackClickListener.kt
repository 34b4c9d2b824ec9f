/*
 * Handles the container's back button: it goes back inside the web view while that has history,
 * and otherwise falls back to the activity's own back handling.
 */
package com.drarotia.launcher.main.applight.container

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.webview.SFWebView

internal class BackClickListener(
    private val activity: LightAppContainerActivity,
    private val webView: SFWebView
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (isThrottled(500)) return
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            activity.onBackPressed()
        }
    }
}
