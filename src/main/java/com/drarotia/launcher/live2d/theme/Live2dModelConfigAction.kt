/*
 * Sends the current widget's config JSON to the web view's JS bridge, then has the fragment run
 * its trial-use check and refresh the weather view. Nothing happens without a current widget.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding

internal class Live2dModelConfigAction(
    private val fragment: Live2dThemeFragment,
    private val binding: LayoutFragmentLive2dThemeBinding
) : () -> Unit {
    override fun invoke() {
        fragment.currentWidget?.let {
            // Escape for a single-quoted JS string literal
            val configJson = it.configJson.replace("\\", "\\\\").replace("'", "\\'")
            binding.webView.evaluateJavascript(
                "window.JSBridge.setModelConfig('${configJson}')", null
            )
            fragment.isTryUseLive2d(it)
            fragment.binding.weatherView.getWeatherInfo()
        }
    }
}
