package com.drarotia.launcher.main.webview

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment

/**
 * 应用内网页（路由 drarotia://launcher/url）：参数 url 为 Uri.encode 过的网址，show_mode 为 "pc" 时按桌面宽度排版
 */
class WebViewFragment : BaseFragment() {

    private var webView: SFWebView? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_webview

    override fun initViews() {
        // The callers encode the address before putting it in the route's query, so it is decoded once here.
        val url = Uri.decode(arguments?.getString("url") ?: "")
        val pcMode = arguments?.getString("show_mode") == "pc"
        // If the web view cannot be created, the page stays empty.
        webView = runCatching { SFWebView(requireContext()) }.getOrNull()?.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            if (pcMode) {
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
            }
            webViewClient = WebViewClient()
            (this@WebViewFragment.rootView as ViewGroup).addView(
                this,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            loadUrl(url)
        }
    }

    override fun onDestroyView() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }
}
