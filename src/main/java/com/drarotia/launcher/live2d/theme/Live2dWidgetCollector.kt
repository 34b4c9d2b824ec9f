/*
 * Loads the Live2D widget source, then for each widget it emits, sends the model config to the
 * WebView and builds a landscape wallpaper. It applies that wallpaper right away once viewReady is
 * false, and otherwise leaves it in pendingWallpaper for WallpaperObserver to apply.
 */
package com.drarotia.launcher.live2d.theme

import android.util.Log
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import kotlinx.coroutines.flow.collectLatest
import org.json.JSONObject

/** Collects the current Live2D widget, passes its model config to the WebView and
 *  shows its landscape wallpaper unless the wallpaper view is busy. */
internal class Live2dWidgetCollector(private val fragment: Live2dThemeFragment) {

    suspend fun run() {
        Live2dWidgetFetcherModel.initSelf()
        // collectLatest cancels the block still running for an older widget when a newer one
        // arrives, so the fragment ends up with the newest widget.
        Live2dWidgetFetcherModel.currentWidget.collectLatest { live2dWidget ->
            Log.i("Live2dThemeFragment", "onViewCreated:   live2dWidget: $live2dWidget")
            fragment.live2dWidget = live2dWidget
            // JSONObject.quote turns configJson into a quoted, escaped JavaScript string literal,
            // so quotes or newlines in the config cannot break the script.
            fragment.binding.webView.evaluateJavascript(
                "window.JSBridge.setModelConfig(${JSONObject.quote(live2dWidget.configJson)})",
                null,
            )
            fragment.isTryUseLive2d(live2dWidget)
            // The id is the URL's hashCode as text, so the same landscape URL always gives the
            // same id.
            fragment.pendingWallpaper = PluginWallpaper(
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
            // While viewReady is true, the wallpaper is only stored; WallpaperObserver applies
            // pendingWallpaper after its 500 ms delay.
            if (!fragment.viewReady) {
                fragment.binding.wallpaperView.setWallpaper(fragment.pendingWallpaper!!)
            }
        }
    }
}
