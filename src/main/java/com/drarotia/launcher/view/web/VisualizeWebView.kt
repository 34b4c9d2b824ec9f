/*
 * A transparent WebView that shows either any URL or the built-in rhythm page driven by a
 * BuiltinRhythms style, and feeds audio captures to it. After each load the page calls
 * NativeAndroid.jsBridgeReady. Only then is ready set, style, palette and running state are pushed
 * with evaluateJavascript, and in live mode a WebVisualizerCallback is registered with
 * VisualizeManager. The visualizing flag, read by that callback, follows builtinRunning, view and
 * window visibility, and preview. loadGeneration lets FFT posts queued for an older page or a
 * destroyed view be dropped.
 */
package com.drarotia.launcher.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDelegate
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.builtin.BuiltinRhythms

@SuppressLint("SetJavaScriptEnabled")
class VisualizeWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    /**
     * Recomputed by every loadUrl, and false when the URL contains "preview"; a capture callback
     * is registered at bridge-ready only in live mode.
     */
    var liveMode: Boolean = true

    /**
     * Set only by the page's bridge call and cleared by each load and by destroy; until it is set,
     * updateRunning and the same-page path of loadBuiltin send nothing.
     */
    private var ready = false
    private var destroyed = false
    /**
     * Volatile so that writes made here are seen by WebVisualizerCallback on whichever thread
     * reads them.
     */
    @Volatile
    var visualizing: Boolean = false
    /**
     * Number of bins WebVisualizerCallback sends; that callback resets it to half the capture
     * length when it falls outside 1..n.
     */
    var fftSize: Int = 256
    var spectrum: FloatArray? = null

    // Bumped on every load and on destroy; queued FFT updates from an older generation are dropped.
    var loadGeneration = 0

    /**
     * Runs on the main thread once ready is set, before style and capture setup; destroy clears
     * it.
     */
    var onJsBridgeReady: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.TRANSPARENT)
        settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webChromeClient = WebChromeClient()
        webViewClient = object : WebViewClient() {}

        // The bridge callback returns early once destroyed, so a late page call cannot revive the
        // view.
        addJavascriptInterface(VisualizeWebAppInterface(
            onJsBridgeReady = {
                if (destroyed) return@VisualizeWebAppInterface
                ready = true
                onJsBridgeReady?.invoke()
                if (style != null) {
                    applyStyle()
                    updateRunning()
                }
                if (liveMode) {
                    // Without a style, a live page visualizes at once. With a style, this is the
                    // updateRunning test minus the preview check, because liveMode already
                    // excludes preview URLs.
                    visualizing = style == null || (builtinRunning && isShown && windowVisibility == VISIBLE)
                    VisualizeManager.getInstance().setDataCaptureCallback(WebVisualizerCallback(this))
                }
            }
        ), "NativeAndroid")
    }

    var style: BuiltinRhythms.Style? = null
    private var paletteIndex = 0
    private var preview = false
    private var themeColors: String? = null

    private fun applyStyle() {
        val current = style ?: return
        evaluateJavascript("window.setStyle('${current.key}');window.setPreview($preview)", null)
        updateThemeColors()
    }

    /**
     * The setter is renamed so it doesn't clash with setBuiltinRunning; assigning the property
     * directly, as loadBuiltin does, skips the page update.
     */
    @set:JvmName("assignBuiltinRunning")
    var builtinRunning = false

    fun setBuiltinRunning(running: Boolean) {
        builtinRunning = running
        updateRunning()
    }

    private fun updateRunning() {
        if (destroyed || style == null || !ready) return
        // isShown also fails when an ancestor is hidden or the view is detached, so hiding a
        // parent or the window pauses the page.
        val running = builtinRunning && isShown && windowVisibility == VISIBLE
        // Preview pages animate but never receive audio.
        visualizing = running && !preview
        // Colors are resent on resume in case night mode changed while paused.
        if (running) updateThemeColors()
        evaluateJavascript("window.setRunning($running)", null)
    }

    private fun updateThemeColors() {
        val nightMode = AppCompatDelegate.getDefaultNightMode()
        // An explicit app night mode wins; any other mode falls back to the night bits of the
        // configuration's uiMode.
        val isDark = if (nightMode == AppCompatDelegate.MODE_NIGHT_YES || nightMode ==
            AppCompatDelegate.MODE_NIGHT_NO) nightMode == AppCompatDelegate.MODE_NIGHT_YES
            else (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        val json = BuiltinRhythms.buildPaletteJson(paletteIndex, isDark)
        // Only JSON that differs from the last sent is pushed; loadUrl clears the cache so each
        // new page gets colors once.
        if (json != themeColors) {
            themeColors = json
            evaluateJavascript("window.setThemeColors($json)", null)
        }
    }

    fun loadBuiltin(styleId: Int, paletteIdx: Int, preview: Boolean = false) {
        // An id that findStyle doesn't resolve leaves everything unchanged.
        val s = BuiltinRhythms.findStyle(styleId) ?: return
        // The page is reused only when a built-in style is already set and preview matches,
        // because preview is part of the URL.
        val sameHtml = style != null && this.preview == preview
        style = s
        paletteIndex = paletteIdx
        this.preview = preview
        builtinRunning = true

        if (!sameHtml) {
            val url = buildString {
                append("file:///android_asset/rhythm/builtin.html")
                if (preview) append("?preview=1")
            }
            // This URL starts with the built-in path, so loadUrl keeps style; the fields set above
            // are applied when the new page calls back.
            loadUrl(url)
            return
        } else if (ready) {
            applyStyle()
            updateRunning()
            if (!preview) {
                // Capture is registered only for non-preview pages, as on the load path.
                VisualizeManager.getInstance().setDataCaptureCallback(WebVisualizerCallback(this))
            }
        }
    }

    override fun destroy() {
        visualizing = false
        // This must run before destroyed is set, since updateRunning returns early once destroyed
        // is true; a ready styled page gets setRunning(false).
        setBuiltinRunning(false)
        destroyed = true
        ready = false
        loadGeneration += 1
        onJsBridgeReady = null
        super.destroy()
    }

    override fun loadUrl(url: String) {
        // Each load starts unready and not visualizing, and posts already queued for the old page
        // are dropped.
        loadGeneration += 1
        visualizing = false
        ready = false
        themeColors = null
        // Any other URL switches to plain mode, where touches reach the page and waveforms are
        // forwarded.
        if (!url.startsWith("file:///android_asset/rhythm/builtin.html")) style = null
        liveMode = !url.contains("preview")
        // The time parameter joins any existing query with &, so builtin.html?preview=1 becomes
        // builtin.html?preview=1&time=<millis>.
        super.loadUrl("$url${if ('?' in url) '&' else '?'}time=${System.currentTimeMillis()}")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (style != null && ready) updateThemeColors()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves touches unhandled, so views behind a styled page get them.
        return if (style != null) false else super.onTouchEvent(event)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Both visibility hooks re-run updateRunning, since isShown and windowVisibility are part
        // of its test.
        updateRunning()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateRunning()
    }

    companion object
}
