/*
 * Initialises Live2dWidgetFetcherModel and then follows its currentWidget flow. For each widget it
 * stores the widget on the fragment, sends its config to the page, lets the fragment decide
 * whether to use it and builds a wallpaper. invoke returns only when the flow ends.
 */
package com.drarotia.launcher.live2d.theme2

import android.util.Log
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject

class Live2dWidgetObserver(
    private val fragment: Live2dTheme2Fragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        Live2dWidgetFetcherModel.initSelf()
        Live2dWidgetFetcherModel.currentWidget.collectLatest { live2dWidget ->
            Log.i("Live2dThemeFragment", "onViewCreated:   live2dWidget: $live2dWidget")
            fragment.pendingWidget = live2dWidget

            fragment.binding.webView.evaluateJavascript(
                "window.JSBridge.setModelConfig(${JSONObject.quote(live2dWidget.configJson)})",
                null
            )

            fragment.isTryUseLive2d(live2dWidget)

            fragment.pluginWallpaper = PluginWallpaper(
                live2dWidget.landscapeWallpaperUrl.hashCode().toString(),
                live2dWidget.landscapeWallpaperUrl,
                null,
                null,
                false,
                true,
                0,
                0L,
                true,
                true,
            )

            // While isReady is true, the new wallpaper is only stored; ReadyResetDelay clears the
            // flag 500 ms after it starts.
            if (!fragment.isReady) {
                fragment.binding.wallpaperSingleView.setWallpaper(fragment.pluginWallpaper!!)
            }
        }
    }
}
