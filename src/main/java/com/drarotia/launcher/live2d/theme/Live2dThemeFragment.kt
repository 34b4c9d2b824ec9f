/*
 * Hosts a WebView-rendered Live2D page as a launcher screen, wiring its JavaScript bridge
 * callbacks, a wallpaper broadcast receiver, lyric views and edit-group clicks when the view is
 * created. The speech animation and the try-use countdown each live in a single Job field that is
 * cancelled before a new one starts. Observers for music source, wallpaper, widgets, server
 * commands and screen state start in onViewCreated, after onCreateView has built the binding.
 * onDestroy tears down the WebView, the receivers, radio and audio playback, audio focus and the
 * running jobs.
 */
package com.drarotia.launcher.live2d.theme

import com.drarotia.launcher.api.constant.ApiConfig
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.databinding.LayoutFragmentLive2dThemeBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.floatball.BroadcastReceiverListener
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Live2dThemeFragment : Fragment() {

    /**
     * Built lazily from the fragment's own layoutInflater, so the first access in onCreateView
     * inflates it and every later call returns that same instance.
     */
    internal val binding by lazy { LayoutFragmentLive2dThemeBinding.inflate(layoutInflater) }
    internal val wallpaperViewModel by viewModels<Live2dThemeViewModel>()
    private val screenListener by lazy { BroadcastReceiverListener(requireContext()) }
    /**
     * Lazy so requireContext() runs only on first use, after the fragment is attached; onDestroy
     * passes this same instance to unregisterReceiver.
     */
    private val wallpaperReceiver by lazy { Live2dThemeFragmentWallpaperReceiver(this@Live2dThemeFragment) }
    var viewReady = true

    private var lastIndex = -1

    internal val audioFocusHelper by lazy { AudioFocusHelper(requireContext()) }
    internal val audioManager by lazy { LIve2dAudioManager(requireContext()) }

    private var speechJob: Job? = null
    internal var live2dWidget: Live2dWidget? = null
    internal val currentWidget get() = live2dWidget
    internal var editMode = false
    internal var remainTime = -1L

    private var pendingFlag = false

    internal var pendingWallpaper: PluginWallpaper? = null

    private var live2dJob: Job? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    internal fun requireBinding() = binding

    /**
     * 校验 JSBridge 是否可用，不可用时重试
     */
    internal fun examineWebView(retryCount: Int = 0, maxRetryCount: Int = 5) {
        // The callback receives the expression's result serialized as a string, so only the
        // literal "true" counts as ready. Any other result waits one second and recurses with
        // retryCount + 1; with the defaults the check runs at most six times (counts 0 to 5), and
        // nothing more happens on success or once retries run out.
        binding.webView.evaluateJavascript(
            "(typeof window.JSBridge !== 'undefined' && typeof window.JSBridge.getStatus === 'function');"
        ) { result ->
            if (result != "true" && retryCount < maxRetryCount) {
                lifecycleScope.launch {
                    delay(1000)
                    examineWebView(retryCount + 1, maxRetryCount)
                }
            }
        }
    }

    internal fun isTryUseLive2d(live2dWidget: Live2dWidget) {
        // Cancelling the previous countdown first keeps one try-use countdown at a time; a new
        // widget restarts it instead of adding a second.
        if (live2dJob?.isActive == true) {
            live2dJob?.cancel()
        }
        live2dJob = lifecycleScope.launch {
            tryUseCountDown(live2dWidget)
        }
    }

    internal fun setSpeechContent(content: String) {
        // New content cancels the animation still running for earlier content, so only the latest
        // text is animated.
        if (speechJob?.isActive == true) {
            speechJob?.cancel()
        }
        speechJob = lifecycleScope.launch {
            SpeechContentAnimator(this@Live2dThemeFragment, content).animate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (!viewReady) {
            viewReady = true
        }
        binding.run {

            // Registered as exported, so the APP_NEW_WALLPAPER broadcast may come from other apps;
            // it is unregistered in onDestroy, not when the view is destroyed.
            ContextCompat.registerReceiver(
                requireContext(),
                wallpaperReceiver,
                IntentFilter().apply {
                    addAction("com.drarotia.launcher.APP_NEW_WALLPAPER")
                },
                ContextCompat.RECEIVER_EXPORTED
            )

            // The page load is started first, then each WebView callback is set to an action
            // object that keeps a reference to this fragment or to the binding.
            binding.webView.run {
                //加载二次元页面
                loadUrlWithTimestamp(ApiConfig.live2dPageUrl)
                //加载二次元页面回调
                onJsBridgeReady = Live2dModelConfigAction(this@Live2dThemeFragment, binding)

                //暂定渲染
                onStartLive2dRender = EditModeOnAction(this@Live2dThemeFragment)

                //恢复渲染
                onEndLive2dRender = EditModeOffAction(this@Live2dThemeFragment)

                onStartEdit = ShowEditViewsAction(binding)

                onExitEdit = HideEditViewsAction(binding)

                onReplaceLive2d = OpenLive2dStoreAction(this@Live2dThemeFragment)

                onClickTry = Live2dPayAction(this@Live2dThemeFragment)
            }

            versionCode.run {
                show()
            }

            // The guide opens whenever the flag is false or absent, since false is the default,
            // and the check repeats on every view creation.
            if (!SPUtils.getInstance("ai_command_guide").getBoolean("key_ai_command_guide", false)) {
                navigation("drarotia://launcher/ai/command/guide")
            }

            navigationView.apply {
                addNavigationItemClick(OpenLive2dStoreFromToolbarAction(this@Live2dThemeFragment))
            }

            lyricsPlus.run {
                setLyricTextSizes(32, 40)
                setLyricColors(
                    requireContext().resources.getColor(R.color.Launcher01_Color02),
                    requireContext().resources.getColor(R.color.Launcher01_Color01)
                )
            }

            sourcePlayView.apply {
                setMusicLyric(Live2dThemeFragmentLyricListener(this@Live2dThemeFragment.binding))
            }
            // Each view referenced by the group gets its own listener instance; lookup goes
            // through rootView because the Group holds only ids.
            groupEditLive2d.referencedIds.forEach { id ->
                val view = groupEditLive2d.rootView.findViewById<View>(id)
                // 子view的点击事件，交给webview 处理
                view.setOnClickListener(Live2dThemeFragmentClickListener(this@Live2dThemeFragment, binding))
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        binding.webView.destroy()
        screenListener.mContext.unregisterReceiver(screenListener.screenReceiver)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this needs the registration made in onCreateView.
        requireContext().unregisterReceiver(wallpaperReceiver)
        // 释放所有的可播放资源
        RadioModelManager.reset()
        RadioManager.getInstance(requireContext()).stopRadio()
        audioManager.player?.release()
        // Clearing the field after release means later code sees null rather than a released
        // player.
        audioManager.player = null
        if (speechJob?.isActive == true) {
            speechJob?.cancel()
        }
        audioFocusHelper.abandonAudioFocus()
        lifecycleScope.launch {
            releaseRemainTime()
        }
        live2dJob?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.tryTime.showTryView()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the listener to the view, so it is removed when
        // the view is destroyed rather than the fragment.
        MusicManager.getInstance().source.observe(viewLifecycleOwner, Live2dThemeFragmentRadioListener(this))
        MusicManager.getInstance().refresh()
        WallpaperObserver(this).run()
        // The collector, the server-command observer and the focus request each get their own
        // coroutine on the view's scope, so they start independently and are cancelled with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            Live2dWidgetCollector(this@Live2dThemeFragment).run()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ServerCommandObserver(this@Live2dThemeFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            audioFocusHelper.requestAudioFocus()
        }

        screenListener.registerListener(WebViewScreenStateListener(this))
    }
}
