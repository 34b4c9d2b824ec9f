/*
 * Shows one wallpaper as a still image, a video or a web page stacked in one frame. setWallpaper,
 * setWebUrl and clear each bump loadToken and blank the page; bindWeb captures the current token
 * and queues the page load for the next pre-draw, and retryWeb reloads after resource failures.
 * Any delayed load whose token no longer matches is dropped, so bindWeb must follow the setter it
 * belongs to.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.doOnPreDraw
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import com.bumptech.glide.Glide
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.ViewWallpaperSingleBinding
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.TileTransformation
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import com.drarotia.launcher.shadow.bean.thumbUrl
import com.drarotia.launcher.shadow.bean.url
import io.sentry.android.core.SentryLogcatAdapter

@UnstableApi
class WallpaperSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewWallpaperSingleBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * 每次 [setWallpaper]、[setWebUrl]、[clear] 递增。
     * 延迟加载的任务在排队时记录当时 token，执行时若与当前值不一致则丢弃，
     * 避免切换后旧任务执行 loadUrl 把旧 URL 又加载回来。
     */
    var loadToken = 0
    /** 网络失败自动重试次数：每次加载网页时重置，最多重试 2 次 */
    private var webRetryCount = 0
    /** 是否有待执行的网络失败重试任务；防止一次断网连发多个 retry */
    private var webRetryPending = false

    fun setWallpaper(wallpaper: PluginWallpaper) {
        loadToken++
        hide(binding.web)
        binding.web.loadUrl("about:blank")
        // Dynamic wallpapers play as video: expandMethod 0 stretches to fill, any other value
        // zooms.
        if (wallpaper.isDynamic) {
            hide(binding.img)
            show(binding.video)
            when (wallpaper.expandMethod) {
                0 -> binding.video.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                else -> binding.video.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
            }
            binding.video.setSingleVideoUrl(wallpaper.url(), wallpaper.thumbUrl())
        } else {
            show(binding.img)
            when (wallpaper.expandMethod) {
                0 -> {
                    binding.img.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(binding.img)
                        .load(wallpaper.url())
                        .into(binding.img)
                }
                1 -> {
                    binding.img.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(binding.img)
                        .load(wallpaper.url())
                        .into(binding.img)
                }
                // Tiling comes from TileTransformation; scaleType is not set in this branch.
                2 -> {
                    Glide.with(binding.img)
                        .load(wallpaper.url())
                        .transform(TileTransformation())
                        .into(binding.img)
                }
            }
            hide(binding.video)
        }
    }

    /**
     * Plays the URL as a video with no thumbnail; the web view stays hidden and blank.
     */
    fun setWebUrl(url: String) {
        loadToken++
        hide(binding.web)
        binding.web.loadUrl("about:blank")
        hide(binding.img)
        show(binding.video)
        binding.video.setSingleVideoUrl(url, null)
    }

    /**
     * Image visibility and content are left untouched.
     */
    fun clear() {
        loadToken++
        binding.video.reset()
        binding.web.loadUrl("about:blank")
        hide(binding.web)
    }

    /**
     * Neither bumps the token nor changes the web view's visibility; it reuses the token of the
     * last set or clear call and resets the retry budget for this page.
     */
    fun bindWeb(url: String) {
        val token = loadToken
        webRetryCount = 0
        webRetryPending = false
        binding.web.apply {
            webViewClient = object : WebViewClient() {
                // Both the newer and the older error callbacks feed the same retry path.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    retryWeb(url, token, request?.url?.toString())
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    retryWeb(url, token, failingUrl)
                }
            }
            // The load waits for the next pre-draw and is skipped if a set or clear ran meanwhile.
            doOnPreDraw {
                if (token == loadToken) loadUrl(url)
            }
        }
    }

    /** 页面目录下的资源加载失败时，延迟后重新加载页面 */
    private fun retryWeb(url: String, token: Int, failedUrl: String?) {
        // Turns the page URL into a directory prefix, e.g. "w/index" and "w/index/" both become
        // "w/index/"; a failure of "w/index" itself does not start with it and is not retried.
        val candidateUrl = url.trimEnd('/') + "/"
        // Retries only for the current load and only while no retry is queued, so one outage
        // yields at most one pending reload.
        if (token == loadToken && failedUrl != null && failedUrl.startsWith(candidateUrl) && !webRetryPending) {
            if (webRetryCount < 2) {
                webRetryPending = true
                webRetryCount += 1
                SentryLogcatAdapter.e("WallpaperSingleView", "H5 resource failed: $failedUrl, retry $webRetryCount")
                // Delay grows with the count: 500 ms for the first retry, 1000 ms for the second;
                // later failures are ignored until the next bindWeb.
                binding.web.postDelayed({
                    webRetryPending = false
                    binding.web.doOnPreDraw {
                        // The token is checked again because a set or clear may have run during
                        // the delay.
                        if (token == loadToken) binding.web.loadUrl(url)
                    }
                }, webRetryCount * 500L)
            }
        }
    }

}
