/*
 * Shows a full-screen weather popup under an anchor view. It speaks the given text aloud, loads
 * the URL in a transparent WebView inside a card, and closes after 20 seconds or on a tap. The
 * speech helper lives in the shared ttsHelper field, so each call first shuts down the previous
 * one. PopupDismissListener then releases the current one, cancels the timeout job and runs the
 * callback.
 */
package com.drarotia.launcher.u_tab_pro.tools

import android.content.res.Configuration
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleCoroutineScope
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutViewPopupWindowAlipayWeatherBinding
import com.drarotia.launcher.tts.TextToSpeechHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object UTabTools {

    /**
     * Shared with PopupDismissListener, which shuts the helper down and nulls it when a popup
     * closes.
     */
    var ttsHelper: TextToSpeechHelper? = null

    fun showWeatherPopup(
        lifecycleScope: LifecycleCoroutineScope,
        anchorView: View,
        content: String,
        url: String,
        onDismiss: () -> Unit,
    ) {
        // 销毁之前的
        ttsHelper?.apply {
            tts?.shutdown()
            tts = null
        }
        ttsHelper = null
        ttsHelper = TextToSpeechHelper(App.getInstance())
        ttsHelper?.speak(content)
        val viewBinding =
            LayoutViewPopupWindowAlipayWeatherBinding.inflate(LayoutInflater.from(anchorView.context))
        // Focusable and filling the window, so the popup takes key input such as Back; the card's
        // own height is set below.
        val popupWindow = PopupWindow(
            viewBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        // With both switches off, the popup hides the status and navigation bars; with only the
        // status switch on, it hides just the navigation bar; with the nav bar switch on, no flags
        // are set.
        if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
            popupWindow.contentView.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        } else if (!UISwitch.fullScreenNavBarSwitch) {
            popupWindow.contentView.apply {
                systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
        }


        val isPortrait =
            viewBinding.root.context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Half the width in portrait and half the height in landscape, so a 1080 × 2400 screen
        // gives a 540 px card either way.
        val height =
            if (isPortrait) ScreenUtils.getScreenWidth() / 2 else ScreenUtils.getScreenHeight() / 2
        viewBinding.cardView.layoutParams.apply {
            this.height = height
        }
        viewBinding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            // JavaScript and DOM storage are on for the page, while file-URL pages may not read
            // other files or origins.
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.setSupportZoom(false)
            webChromeClient = WebChromeClient()
            loadUrl(url)
        }

        // 设置超时自动隐藏
        val job = lifecycleScope.launch {
            delay(20000)
            // Skips a second dismiss if the popup already closed; cancelling the lifecycle scope
            // also ends this wait.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            }
        }
        viewBinding.root.setOnClickListener {
            // Ignore repeated clicks within 500 ms
            if (isThrottled(500L)) return@setOnClickListener
            popupWindow.dismiss()
        }
        popupWindow.apply {
            // Attached before showing, so a close by timeout or by tap both run the listener's
            // cleanup.
            setOnDismissListener(PopupDismissListener(job, onDismiss))
            showAsDropDown(anchorView, 0, 0)
        }
    }


}
