package com.drarotia.launcher.live2d.theme

import androidx.fragment.app.Fragment
import com.drarotia.launcher.live2d.theme2.Live2dTheme2Fragment

/**
 * Checks in the page whether the JSBridge is available and hands the result
 * to a [LoadRetryCallback] with the attempt count increased by one.
 */
class LoadRetryRunnable(
    val attempt: Int,
    val maxRetries: Int,
    val kind: Int,
    val fragment: Fragment
) : Runnable {
    /**
     * Each run raises attempt by one, so the chain stops once attempt reaches maxRetries.
     */
    override fun run() {
        when (kind) {
            // The expression yields a boolean that is true only if JSBridge exists and exposes
            // getStatus as a function.
            0 -> (fragment as Live2dThemeFragment).binding.webView
                .evaluateJavascript(
                    "(typeof window.JSBridge !== 'undefined' && typeof window.JSBridge.getStatus === 'function');",
                    LoadRetryCallback(attempt + 1, maxRetries, 0, fragment))

            else -> (fragment as Live2dTheme2Fragment).binding.webView
                .evaluateJavascript(
                    "(typeof window.JSBridge !== 'undefined' && typeof window.JSBridge.getStatus === 'function');",
                    LoadRetryCallback(attempt + 1, maxRetries, 1, fragment))
        }
    }
}
