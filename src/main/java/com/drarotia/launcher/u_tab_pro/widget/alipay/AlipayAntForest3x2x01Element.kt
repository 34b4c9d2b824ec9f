/*
 * Hosts an Alipay widget card that shows server-supplied HTML in a WebView, or an authorization
 * button, depending on the theme plugin handed to it. setThemePlugin stores the plugin and loads
 * the background. Attaching to the window wires the click handlers, configures the WebView with a
 * JavaScript bridge, subscribes to the authorization trigger and calls getData. getData cancels
 * any running fetch and picks one of two loaders by the plugin style, and each loader retries
 * after a 3-second delay while the service call yields null. Detaching cancels both jobs and
 * removes the observer.
 */
package com.drarotia.launcher.u_tab_pro.widget.alipay

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.net.toUri
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.alipay.AlipayAuthorizationDialogFragment
import com.drarotia.launcher.alipay.AlipayAuthorizationRepository
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setInvisible
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementAlipayAntForest3201Binding
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 支付宝蚂蚁森林的统一载体element
 */
class AlipayAntForest3x2x01Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val STATE_IDLE = 0
    }

    private val binding =
        LayoutUTabProElementAlipayAntForest3201Binding.inflate(LayoutInflater.from(context), this, true)

    private val repository = AlipayAuthorizationRepository()

    /**
     * Holds the popup-info request so that a new tap on tvAuth cancels the previous one before
     * relaunching.
     */
    internal var bindJob: Job? = null

    /**
     * getData cancels this before launching, so at most one loader coroutine runs per element.
     */
    private var dataJob: Job? = null

    /**
     * 重试次数
     */
    private var retryCount = 0

    /**
     * Set by setThemePlugin; both loaders return at once while this is null, so nothing shows
     * until a plugin is set.
     */
    internal var themePlugin: Theme.UserThemePlugin? = null

    /**
     * Runs whenever autoReportTrigger emits, giving the element a fresh retry budget and
     * refetching the card.
     */
    private val authObserver = Observer<Any?> {
        retryCount = 0
        getData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.setOnClickListener {
            // Taps arriving within 500 ms of the previous one are ignored.
            if (isThrottled(500L)) return@setOnClickListener
            retryCount = 0
            getData()
        }

        binding.tvAuth.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            bindJob?.cancel()
            bindJob = CommonScope.scope().launch {
                val type = "ForestAuth" //蚂蚁森林
                // A null response or isPop false leaves the screen unchanged; only a popup bean
                // leads to navigation.
                repository.service.getAlipayPopupInfo(type, true).invoke()?.let { bean ->
                    if (bean.isPop) {
                        Bundle().apply {
                            putString("key_Authorization_type", bean.authCode)
                            putString("key_Authorization_source", type)
                        }.also {
                            // The authorization route receives the bean's authCode and the source
                            // type in the bundle.
                            navigationV2(this@AlipayAntForest3x2x01Element, "drarotia://launcher/alipay/authorization", it)
                        }
                    }
                }
            }
        }
        
        binding.webView.apply {
            // 设置背景透明
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            // 缩小内容以适应屏幕宽度
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            // 隐藏滚动条
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            settings.setSupportZoom(false)
            webChromeClient = WebChromeClient()
            // Page script calls this bridge with a type; post queues the work on the view's
            // message queue, then the HTML-info call resolves a URL that opens in a fullscreen
            // page with a single back button.
            val javaScriptInterface = AlipayWebAppInterface { type ->
                post {
                    CommonScope.scope().launch {
                        repository.service.getAlipayHtmlInfo(type, null, null).invokeWithToast()?.let {
                            val uri =
                                "drarotia://launcher/url".toUri().buildUpon().appendQueryParameter("url", Uri.encode(it.url))
                                    .appendQueryParameter("fullscreen", "1").appendQueryParameter("show_single_back", "true")
                                    .toString()
                            navigationV2(this@apply, uri)
                        }
                    }
                }
            }
            // Exposed to page script under the name Android.
            addJavascriptInterface(javaScriptInterface, "Android")
        }

        // Registered on each attach and removed in onDetachedFromWindow, so the element only
        // listens while attached.
        AlipayAuthorizationDialogFragment.autoReportTrigger.observe(this, authObserver)
        retryCount = 0
        getData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bindJob?.cancel()
        dataJob?.cancel()
        AlipayAuthorizationDialogFragment.autoReportTrigger.removeObserver(authObserver)
    }

    fun getData() {
        dataJob?.cancel()
        dataJob = CommonScope.scope().launch {
            // Only this style selects the benefit loader; any other style, or a null plugin, goes
            // to the bind-status loader.
            if (themePlugin?.style == "Component_4x2_Benefit_01"){
                getAlipayCardInfo()
            }else{
                getAlipayCardBindStatus()
            }
        }
    }

    /**
     * 查询授权状态
     */
    private suspend fun getAlipayCardBindStatus() {
        val plugin = themePlugin ?: return
        // When granted is true the auth button and description show and the WebView is hidden;
        // when false the reverse. The URL is loaded in either case.
        repository.service.getAlipayAntForestInfo(plugin.sizeW, plugin.sizeH).invoke()?.let {
            binding.tvAuth.setVisible(it.granted)
            binding.tvAuthDesc.setVisible(it.granted)
            binding.webView.setVisible(!it.granted)
            binding.webView.loadUrl(it.url)
            dataJob?.cancel()
            return
        }

        // On a null response every view is hidden; setInvisible keeps the WebView's layout space.
        binding.tvAuth.setGone()
        binding.tvAuthDesc.setGone()
        binding.webView.setInvisible()

        // Example: retryCount starts at 0, and the checks at 0, 1, 2 and 3 pass, so there are up
        // to five calls and four 3-second waits, about 12 s, before stopping at 4.
        if (retryCount > 3) return
        delay(3000)
        retryCount += 1
        // Recurses inside the same coroutine, so cancelling dataJob during the delay ends the
        // chain.
        getAlipayCardBindStatus()
    }

    private suspend fun getAlipayCardInfo() {
        val plugin = themePlugin ?: return
        val type = "BENEFIT"//权益
        // Uses the BENEFIT type with the plugin size; the auth views are left untouched here.
        repository.service.getAlipayHtmlInfo(type, plugin.sizeW, plugin.sizeH).invoke()?.let {
            binding.webView.setVisible(!it.granted)
            binding.webView.loadUrl(it.url)
            return
        }

        binding.webView.setInvisible()
        // Shares retryCount with the other loader, so the same five-call limit applies.
        if (retryCount > 3) return
        delay(3000)
        retryCount += 1
        getAlipayCardInfo()
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        themePlugin = userThemePlugin
        val gson = Gson()
        // Blank content or malformed JSON yields a null source, and the background then falls back
        // to the error drawable.
        val source =  try {
            val resourceStyleContent = userThemePlugin?.resourceStyleContent
            if (resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                gson.fromJson<ElementSourceBean>(resourceStyleContent,object :TypeToken<ElementSourceBean>(){}.type)
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        // The fallback drawable depends on the style: the 4x2 element background for the benefit
        // card, a rounded translucent rectangle otherwise.
        binding.ivBg.load(source?.componentBackGround) {
            if (userThemePlugin?.style == "Component_4x2_Benefit_01"){
                // 支付宝权益页面默认背景
                this.error(com.drarotia.launcher.theme.component.R.drawable.svg_bg_element_4x2)
            }else{
                this.error(R.drawable.shape_rectangle_r16_black_30)
            }
        }
        if (userThemePlugin?.style == "Component_4x2_Benefit_01"){
            // borderRadius is converted from dp to pixels; other styles keep the radius from the
            // layout.
            binding.cvWebView.setRadius(userThemePlugin.borderRadius.dpToPx(this).toFloat())
        }
    }
}
