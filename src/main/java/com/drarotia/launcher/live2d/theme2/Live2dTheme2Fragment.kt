/*
 * Hosts a web view that renders a Live2D page and connects its JS events, navigation items, lyrics
 * and edit controls to action objects that receive this fragment or its binding. onCreateView
 * registers a wallpaper broadcast receiver, loads the page and opens the AI command guide while
 * its preference flag is false. onViewCreated starts coroutines on the view lifecycle that observe
 * the music source, wallpaper, server commands and widget state. Public mutable fields such as
 * pendingWidget, tryUseJob and remainTime are shared with those collaborators. onDestroy releases
 * the web view, receivers, radio and audio player, and cancels the trial job.
 */
package com.drarotia.launcher.live2d.theme2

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
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.live2d.theme.Live2dThemeViewModel
import com.drarotia.launcher.live2d.theme.LoadRetryCallback
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.floatball.BroadcastReceiverListener
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.shadow.bean.PluginWallpaper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class Live2dTheme2Fragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Asks the page whether window.JSBridge.getStatus is a function. The script's boolean
         * result reaches LoadRetryCallback together with count and maxCount, which default to 0
         * and 5.
         */
        fun examineWebView(
            currentFragment: Live2dTheme2Fragment,
            count: Int = 0,
            maxCount: Int = 5
        ) {
            currentFragment.binding.webView.evaluateJavascript(
                "(typeof window.JSBridge !== 'undefined' && typeof window.JSBridge.getStatus === 'function');",
                LoadRetryCallback(count, maxCount, 1, currentFragment)
            )
        }
    }

    /**
     * Starts the check with the default counters.
     */
    internal fun examineWebView() {
        examineWebView(this)
    }

    var pendingWidget: Live2dWidget? = null
    var tryUseJob: Job? = null
    var isReady = true
    var pluginWallpaper: PluginWallpaper? = null
    var isLive2dSelected = false
    /**
     * Starts at -1L and is written through this public var by collaborators.
     */
    var remainTime = -1L

    // 依赖的必要对象
    val binding by lazy {
        // Inflated on first access and kept for the fragment's lifetime, so a recreated view
        // returns this same root.
        LayoutFragmentLive2dTheme2Binding.inflate(layoutInflater)
    }

    internal val wallpaperViewModel: Live2dThemeViewModel by viewModels()
    /**
     * These lazy objects must first be touched while the fragment is attached, because
     * requireContext throws otherwise.
     */
    internal val audioFocusHelper by lazy { AudioFocusHelper(requireContext()) }
    internal val audioManager by lazy { LIve2dAudioManager(requireContext()) }
    private val screenListener by lazy { BroadcastReceiverListener(requireContext()) }
    private val mWallpaperReceiver by lazy { WallpaperReceiver(this) }

    // Restarts the trial job for the given widget, cancelling a running one
    internal fun isTryUseLive2d(live2dWidget: Live2dWidget) {
        // With no prior job, the safe call yields null, which is not true, so the code goes
        // straight to launching.
        if (tryUseJob?.isActive == true) {
            tryUseJob?.cancel()
        }
        tryUseJob = launchTryUseCountDown(live2dWidget)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        isReady = true
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // unregistered in onDestroy, not when the view is destroyed.
        ContextCompat.registerReceiver(requireContext(), mWallpaperReceiver, IntentFilter().apply {
            addAction("com.drarotia.launcher.APP_NEW_WALLPAPER")
        }, ContextCompat.RECEIVER_NOT_EXPORTED)
        binding.webView.loadUrlWithTimestamp(ApiConfig.live2dPageUrl);
        // Each page event gets its own action object holding this fragment or the binding.
        binding.webView.onJsBridgeReady = ApplyModelConfigAction(this, binding);
        binding.webView.onStartLive2dRender = SelectLive2dAction(this)
        binding.webView.onEndLive2dRender = DeselectLive2dAction(this)
        binding.webView.onStartEdit = ShowEditViewsAction(binding)
        binding.webView.onExitEdit = HideEditAndShowAirConditionerAction(binding)
        binding.webView.onReplaceLive2d = OpenLive2dStoreAction(this)
        binding.webView.onClickTry = OpenLive2dPayAction(this)
        binding.versionCode.gone()
        val key = "ai_command_guide"
        // The flag is read from the ai_command_guide store and defaults to false when absent, so
        // the guide opens until something stores true.
        if (!SPUtils.getInstance(key).getBoolean("key_ai_command_guide", false)) {
            navigation("drarotia://launcher/ai/command/guide")
        }
        val navigationView = binding.navigationView
        navigationView.addNavigationItemClick(
            OpenLive2dStoreShortcutAction(this),
            AirConditionerVisibilityListener(binding, this),
            ShowPlayViewsAction(binding)
        )
        binding.lyricsPlus.setLyricTextSizes(32, 40)
        binding.lyricsPlus.setHorizontalOffset(6)
        binding.lyricsPlus.setLyricColors(
            requireContext().resources.getColor(R.color.Launcher01_Color02),
            requireContext().resources.getColor(R.color.Launcher01_Color01)
        )
        binding.sourcePlayView.setMusicLyric(LyricStateListener(binding))
        // Every view the edit group references gets the same listener type. rootView.findViewById
        // searches the whole hierarchy, so these ids must be unique there.
        binding.groupEditLive2d.referencedIds.forEach {
            binding.groupEditLive2d.rootView.findViewById<View>(it)
                .setOnClickListener(DigitalHumanClickListener(this, binding))
        }
        return binding.root
    }

    override fun onDestroy() {
        binding.webView.destroy()
        // screenListener is created lazily in onViewCreated, so by this point it normally exists.
        screenListener.mContext.unregisterReceiver(screenListener.screenReceiver)
        requireContext().unregisterReceiver(mWallpaperReceiver)
        RadioModelManager.reset()
        RadioManager.getInstance(requireContext()).stopRadio()
        audioManager.player?.release()
        audioManager.player = null
        // Inside launch, this refers to the CoroutineScope, so the fragment is captured first.
        val that = this
        // The coroutine is launched before super.onDestroy moves the lifecycle to DESTROYED, which
        // is when lifecycleScope is cancelled.
        lifecycleScope.launch {
            OnDestroyRemainTimeUpdate(that)()
        }
        tryUseJob?.cancel()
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
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even though
        // the fragment instance may remain.
        MusicManager.getInstance().source.observe(viewLifecycleOwner, Live2dTheme2FragmentObserver { RadioSourceListener(this)(it as String) })
        MusicManager.getInstance().refresh()
        // Separate coroutines let each observer run independently. All of them are cancelled when
        // the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch { this@Live2dTheme2Fragment.observeWallpaper() }
        viewLifecycleOwner.lifecycleScope.launch { this@Live2dTheme2Fragment.observeServerCommands() }
        viewLifecycleOwner.lifecycleScope.launch { Live2dWidgetObserver(this@Live2dTheme2Fragment)() }
        // The first access here creates screenListener, and onDestroy later unregisters its
        // receiver.
        screenListener.registerListener(ScreenOnListener(this))
    }
}
