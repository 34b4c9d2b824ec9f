/*
 * Shows a light app in a WebView inside one reusable activity. start() launches it with the app as
 * an extra and brings an existing instance to the front, so later launches arrive through
 * onNewIntent. Both the first intent and later intents go through handleIntent. handleIntent
 * reuses the one WebView, reloads it only when the app id changes, and lays out the container by
 * orientation and show mode. curLightAppData is shared through the companion and is cleared on
 * back and on destroy. EventBus is registered in initViews and unregistered in onDestroy.
 */
package com.drarotia.launcher.main.applight.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventClickClose
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.isTranslucentActivity
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.registerIfAbsent
import com.drarotia.launcher.base.unregisterIfPresent
import com.drarotia.launcher.databinding.LayoutActivityLightAppContainerBinding
import com.drarotia.launcher.event.EventManager
import com.drarotia.launcher.main.webview.SFWebView
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 轻应用窗口当前是否拥有焦点
@JvmField
var isEnabled = false

class LightAppContainerActivity : BaseActivity() {
    companion object {

        /**
         * The mutable holder stays internal, while curLightApp exposes a read-only view of it to
         * observers.
         */
        internal val curLightAppData = MutableLiveData<LightApp?>(null)
        val curLightApp: LiveData<LightApp?> = curLightAppData

        /**
         * The app goes in as the "keyLightApp" extra that handleIntent reads back.
         * REORDER_TO_FRONT makes a running instance receive onNewIntent. After starting, the app
         * is saved to history and a click event is tracked with the referer.
         */
        fun start(context: Context, app: LightApp, referer: String) {
            val intent = Intent(context, LightAppContainerActivity::class.java)
                .putExtra("keyLightApp", app)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
            LightAppHistoryService.getInstance().saveApp(app)

            EventManager.trackComplexEvent(
                "LAPPclick",
                hashMapOf(
                    "type" to "light_app",
                    "app_id" to app.id,
                    "app_name" to app.name,
                    "showMode" to app.showMode,
                    "referer" to referer
                )
            )
        }
    }

    /**
     * Created on first read. If construction throws anything, the value is null and handleIntent
     * stops after its null check, so no page is loaded.
     */
    private val webView by lazy {
        try {
            SFWebView(this)
        } catch (e: Throwable) {
            null
        }
    }

    var binding: LayoutActivityLightAppContainerBinding? = null
    /**
     * Holds the app from the previous intent, to skip reloading when the same id arrives again. It
     * is overwritten before the null check, so an intent without an app resets it.
     */
    private var previousLightApp: LightApp? = null
    /**
     * Set when a reused WebView switches apps. The next visited-history update clears the back
     * list, so back navigation cannot return to the previous app's pages.
     */
    private var historyClearPending = false

    override fun getLayoutId(): Int = R.layout.layout_activity_light_app_container

    override fun initViews() {
        // If rootView is null, binding stays null and handleIntent returns early.
        binding = rootView?.let { LayoutActivityLightAppContainerBinding.bind(it) }
        backgroundView = binding?.topView

        // register
        EventBus.getDefault().registerIfAbsent(this)
        // Handles the launching intent here. Later intents come through onNewIntent.
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // For translucent activities, reflection resets the stored screen orientation to
        // unspecified. This runs before super.onCreate so the change is already in place when the
        // base class sets up the activity. Any failure is printed and ignored.
        if (isTranslucentActivity()) {
            try {
                // 通过反射清除固定的屏幕方向
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val info = field.get(this) as ActivityInfo
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Translucent activities drop every orientation request, matching the reset done in
        // onCreate.
        if (isTranslucentActivity()) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

    //------------------------- Event -------------------------//

    @Subscribe
    fun onReceiveClickBackEvent(event: EventClickClose) {
        // A close event from EventBus behaves exactly like the back key.
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clears the current app after the back handling and refreshes the float ball icon.
        curLightAppData.value = null
        FloatBallService.getInstance().updateIcon(true)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The top-level isEnabled flag mirrors whether this window has focus.
        isEnabled = hasFocus
    }

    //------------------------- Cycle -------------------------//

    override fun onDestroy() {
        super.onDestroy()

        // unregister
        EventBus.getDefault().unregisterIfPresent(this)

        // Clears the current app and refreshes the float ball the same way as onBackPressed, then
        // detaches the WebView from its parent before destroying it.
        curLightAppData.value = null
        FloatBallService.getInstance().updateIcon(true)

        webView?.run {
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
    }

    override fun onNewIntent(newIntent: Intent?) {
        super.onNewIntent(newIntent)
        handleIntent(newIntent)
    }

    /**
     * onNewIntent 做 handelIntent 和 createActivity 差不多
     */
    private fun handleIntent(intent: Intent?) {
        // From TIRAMISU on, the typed overload is used. Earlier versions use a safe cast, so a
        // wrong type yields null.
        val lightApp: LightApp? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("keyLightApp", LightApp::class.java)
        } else {
            intent?.getSerializableExtra("keyLightApp") as? LightApp
        }
        val lastLightApp = previousLightApp
        previousLightApp = lightApp

        if (lightApp == null) {
            // An intent without a LightApp closes the activity.
            finish()
            return
        }
        val webView = webView ?: return
        val binding = binding ?: return
        with(binding) {
            // Root visibility and dim amount are reapplied even when the same app arrives again.
            root.show()
            window?.setDimAmount(0.6f)
            // For the same id as the previous intent, the loaded page, layout and listeners are
            // kept as they are.
            if (lightApp.id == lastLightApp?.id) return
            title.text = lightApp.name
            // No parent means the WebView was never attached, so the settings and clients are
            // configured once here before it is added to the container.
            if (webView.parent == null) {
                webView?.apply {
                    KeyboardUtils.fixAndroidBug5497(this@LightAppContainerActivity)
                    settings.javaScriptEnabled = true
                    settings.allowContentAccess = true
                    settings.domStorageEnabled = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

                    webViewClient = object : WebViewClient() {
                        // Always returns true, so the WebView never navigates on its own.
                        // Launcher-scheme URLs are opened as an ACTION_VIEW intent, URLs matching
                        // WEB_URL are loaded by posting, and every other URL is ignored. Posting
                        // runs the action after this callback returns.
                        override fun shouldOverrideUrlLoading(
                            view: WebView,
                            request: WebResourceRequest
                        ): Boolean {
                            val url = request.url.toString()
                            when {
                                url.startsWith("drarotia://launcher") -> {
                                    view.post {
                                        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    }
                                }
                                Patterns.WEB_URL.matcher(url).matches() -> {
                                    view.post { view.loadUrl(url) }
                                }
                            }
                            return true
                        }

                        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                            super.doUpdateVisitedHistory(view, url, isReload)
                            // Consumes the flag once, so only the first history update after an
                            // app switch clears the back list.
                            if (historyClearPending) {
                                historyClearPending = false
                                clearHistory()
                            }
                        }
                    }
                    webChromeClient = WebChromeClient()
                    this@LightAppContainerActivity.binding?.container?.addView(
                        this,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
                // The stored URL is URL-decoded before loading. A null url is decoded as an empty
                // string.
                webView.loadUrl(URLDecoder.decode(lightApp.url ?: "", "utf-8"))
            } else {
                // For a reused WebView, it is hidden, the history-clear flag is set and
                // about:blank is loaded. The new URL is then loaded in a posted step and the view
                // shown again, so the previous app's content is not visible during the switch.
                webView.alpha = 0f
                historyClearPending = true
                webView.loadUrl("about:blank")
                webView.post {
                    webView.loadUrl(URLDecoder.decode(lightApp.url ?: "", "utf-8"))
                    webView.alpha = 1f
                }
            }
            when {
                // 横向
                ScreenUtils.isLandscape() -> {
                    // In landscape, "mobile" apps get a right-aligned 9:16 panel. For example, an
                    // app screen height of 1080 px gives a width of 1080 * 9 / 16 = 607 px. Back,
                    // close and mini sit at 12, 50 and 88 dp, and the title starts at 108 dp,
                    // aligned to the end.
                    if (lightApp.showMode == "mobile") {
                        //mobile 模式 9:16 面板靠右
                        val laboutParamsContainer =
                            binding.container.layoutParams as FrameLayout.LayoutParams
                        laboutParamsContainer.width = ScreenUtils.getAppScreenHeight() * 9 / 16
                        laboutParamsContainer.height = ViewGroup.LayoutParams.MATCH_PARENT
                        laboutParamsContainer.gravity = Gravity.END
                        container.layoutParams = laboutParamsContainer

                        val laboutParamsBack = back.layoutParams as ViewGroup.MarginLayoutParams
                        laboutParamsBack.marginStart = dpToPx(12)
                        back.layoutParams = laboutParamsBack

                        val layoutParamsClose = close.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParamsClose.marginStart = dpToPx(50)
                        close.layoutParams = layoutParamsClose

                        val layoutParamsMini = mini.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParamsMini.marginStart = dpToPx(88)
                        mini.layoutParams = layoutParamsMini

                        val layoutParams = title.layoutParams as FrameLayout.LayoutParams
                        layoutParams.marginStart = dpToPx(108)
                        layoutParams.marginEnd = dpToPx(12)
                        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                        title.layoutParams = layoutParams
                    } else {
                        slowToWide(binding)
                    }
                }
                else -> {
                    // Portrait, and landscape apps in any other show mode, use the full-screen
                    // layout.
                    slowToWide(binding)
                }
            }
            // Listeners are replaced on every app change so they capture the current lightApp,
            // binding and WebView. The click areas of close and back are enlarged by 16 dp.
            close.setOnClickListener(CloseClickListener(this@LightAppContainerActivity))
            ClickUtils.expandClickArea(close, dpToPx(16))

            back.setOnClickListener(BackClickListener(this@LightAppContainerActivity, webView))
            mini.setOnClickListener(MiniClickListener(lightApp, binding, this@LightAppContainerActivity))
            ClickUtils.expandClickArea(back, dpToPx(16))
        }
    }

    /**
     * Full-screen layout with the container centered at match_parent. Back, close and mini are at
     * 16, 62 and 106 dp, and the title is centered with 136 dp margins on both sides so it clears
     * the buttons.
     */
    private fun slowToWide(binding: LayoutActivityLightAppContainerBinding) {
        //全屏展示 外层容器全屏
        val laboutParamsContainer = binding.container.layoutParams as FrameLayout.LayoutParams
        laboutParamsContainer.width = ViewGroup.LayoutParams.MATCH_PARENT
        laboutParamsContainer.height = ViewGroup.LayoutParams.MATCH_PARENT
        laboutParamsContainer.gravity = Gravity.CENTER
        binding.container.layoutParams = laboutParamsContainer

        val laboutParamsBack = binding.back.layoutParams as ViewGroup.MarginLayoutParams
        laboutParamsBack.marginStart = dpToPx(16)
        binding.back.layoutParams = laboutParamsBack

        val layoutParamsClose = binding.close.layoutParams as ViewGroup.MarginLayoutParams
        layoutParamsClose.marginStart = dpToPx(62)
        binding.close.layoutParams = layoutParamsClose

        val layoutParams1 = binding.mini.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.marginStart = dpToPx(106)
        binding.mini.layoutParams = layoutParams1

        val layoutParams = binding.title.layoutParams as FrameLayout.LayoutParams
        layoutParams.marginStart = dpToPx(136)
        layoutParams.marginEnd = dpToPx(136)
        layoutParams.gravity = Gravity.CENTER
        binding.title.layoutParams = layoutParams
    }
}
