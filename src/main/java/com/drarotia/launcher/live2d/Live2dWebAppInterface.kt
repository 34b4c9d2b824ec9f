/*
 * Receives calls from the page's JavaScript and forwards each one to an optional Kotlin callback
 * supplied at construction, doing nothing when that callback is null. Each exposed method only
 * posts its callback to the main thread, because WebView runs JavaScript-interface methods on a
 * thread of its own. The companion helpers call the same callbacks directly on the caller's
 * thread. @Keep stops code shrinking from renaming or removing the methods, whose names must match
 * the calls made from script.
 */
package com.drarotia.launcher.live2d

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep

/**
 *@description: 与js交互
 */
@Keep
class Live2dWebAppInterface(
    private val onStartLive2dRender: (() -> Unit)? = null,
    private val onEndLive2dRender: (() -> Unit)? = null,
    private val onJsBridgeReady: (() -> Unit)? = null,
    private val onReplaceLive2d: (() -> Unit)? = null,
    private val onStartEdit: (() -> Unit)? = null,
    private val onExitEdit: (() -> Unit)? = null,
    private val onClickTry: (() -> Unit)? = null

) {
    /**
     * Bound to the main looper, so callbacks posted by successive script calls run in the order
     * the calls arrived.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun onStartLive2dRender() {
        handler.post {
            onStartLive2dRender?.invoke()
        }
    }

    @JavascriptInterface
    fun onEndLive2dRender() {
        handler.post {
            onEndLive2dRender?.invoke()
        }
    }

    @JavascriptInterface
    fun jsBridgeReady() {
        // In Live2dWebViewV2 this callback marks the bridge ready and flushes the scripts queued
        // until then.
        handler.post {
            onJsBridgeReady?.invoke()
        }
    }

    @JavascriptInterface
    fun replaceLive2d() {
        handler.post {
            onReplaceLive2d?.invoke()
        }
    }

    @JavascriptInterface
    fun startEdit() {
        handler.post {
            onStartEdit?.invoke()
        }
    }

    @JavascriptInterface
    fun exitEdit() {
        handler.post {
            onExitEdit?.invoke()
        }
    }

    @JavascriptInterface
    fun clickTry() {
        handler.post {
            onClickTry?.invoke()
        }
    }

    /**
     * The callbacks that Live2dWebAppRunnable runs, picked by its action code.
     */
    companion object {
        /**
         * Unlike the instance methods, these helpers post nothing; the callback runs immediately
         * on whatever thread calls them.
         */
        @JvmStatic
        fun runOnReplaceLive2d(webInterface: Live2dWebAppInterface) {
            webInterface.onReplaceLive2d?.invoke()
        }

        @JvmStatic
        fun runOnExitEdit(webInterface: Live2dWebAppInterface) {
            webInterface.onExitEdit?.invoke()
        }

        @JvmStatic
        fun runOnStartLive2dRender(webInterface: Live2dWebAppInterface) {
            webInterface.onStartLive2dRender?.invoke()
        }

        @JvmStatic
        fun runOnEndLive2dRender(webInterface: Live2dWebAppInterface) {
            webInterface.onEndLive2dRender?.invoke()
        }

        @JvmStatic
        fun runOnStartEdit(webInterface: Live2dWebAppInterface) {
            webInterface.onStartEdit?.invoke()
        }

        @JvmStatic
        fun runOnJsBridgeReady(webInterface: Live2dWebAppInterface) {
            webInterface.onJsBridgeReady?.invoke()
        }

        @JvmStatic
        fun runOnClickTry(webInterface: Live2dWebAppInterface) {
            webInterface.onClickTry?.invoke()
        }
    }
}
