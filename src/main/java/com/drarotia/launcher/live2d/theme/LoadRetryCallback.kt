/*
 * Together with LoadRetryRunnable this forms a retry loop. The runnable checks for the JSBridge in
 * the fragment's WebView, and this callback reads the answer. If the bridge is missing, the
 * callback reloads the page and posts a new runnable, which raises the attempt count by one. The
 * kind value picks which fragment class the shared Fragment is cast to.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.api.constant.ApiConfig
import android.webkit.ValueCallback
import androidx.fragment.app.Fragment
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Receives the result of the JSBridge readiness check. When the bridge is not
 * ready, reloads the page and schedules another check after a growing delay,
 * until [maxRetries] is reached.
 */
class LoadRetryCallback(
    val attempt: Int,
    val maxRetries: Int,
    val kind: Int,
    val fragment: Fragment
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        when (kind) {
            0 -> {
                val frag = fragment as Live2dThemeFragment
                // evaluateJavascript returns the result as JSON text, so only the string "true"
                // counts as ready; null or "false" starts a retry.
                if ("true" != value) {
                    if (attempt < maxRetries) {
                        frag.binding.webView.loadUrlWithTimestamp(ApiConfig.live2dPageUrl)
                        // The delay grows linearly: attempt 2 waits (2+1)*1000 = 3000 ms.
                        frag.binding.webView
                            .postDelayed(LoadRetryRunnable(attempt, maxRetries, 0, fragment), (attempt + 1L) * 1000)
                    } else {
                        // No further check is posted, so the loop stops here.
                        SentryLogcatAdapter.e("WebView", "Failed to load URL after $maxRetries retries.")
                    }
                }
            }

            else -> {
                val frag = fragment as Live2dTheme2Fragment
                if ("true" != value) {
                    if (attempt < maxRetries) {
                        frag.binding.webView.loadUrlWithTimestamp(ApiConfig.live2dPageUrl)
                        frag.binding.webView
                            .postDelayed(LoadRetryRunnable(attempt, maxRetries, 1, fragment), (attempt + 1L) * 1000)
                    } else {
                        SentryLogcatAdapter.e("WebView", "Failed to load URL after $maxRetries retries.")
                    }
                }
            }
        }
    }
}
