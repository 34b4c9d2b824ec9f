/*
 * Sends the pending widget's config to the web view's script bridge, then starts trial handling
 * and the weather fetch; it does nothing while no widget is pending.
 */
package com.drarotia.launcher.live2d.theme2

import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding
import org.json.JSONObject

internal class ApplyModelConfigAction(
    private val fragment: Live2dTheme2Fragment,
    private val binding: LayoutFragmentLive2dTheme2Binding
) : () -> Unit {
    override fun invoke() {
        // 应用模型配置
        fragment.pendingWidget?.let { widget ->
            binding.webView.evaluateJavascript(
                "window.JSBridge.setModelConfig(${JSONObject.quote(widget.configJson)})",
                null
            )

            // 启动试用逻辑
            fragment.isTryUseLive2d(widget)

            // 获取天气信息
            fragment.binding.weatherView.getWeatherInfo()
        }
    }
}
