/*
 * Hosts two AI interactions in one status-bar widget: a voice conversation and a streamed DeepSeek
 * chat. The voice conversation is driven by AiService recognition states and server commands. The
 * DeepSeek chat is started through talkToAi, and its text arrives through
 * AiVoiceManager.contentState. init wires the click handlers, the lifecycle-bound observers and a
 * command collector. setVoiceState and setDeepSeekState switch which icons, progress bars and
 * close buttons are visible, and both update voiceActive, which mirrors into AiVoiceManager's
 * speaking flag. Styling comes from setThemePlugin's parsed ElementSourceBean plus the wallpaper
 * LiveData, whose boolean picks the dark or light resource set.
 */
package com.drarotia.launcher.theme.component.widget.bar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Ai
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil.applyBackgroundColor
import com.drarotia.launcher.WidgetUtil.applyProgressGradient
import com.drarotia.launcher.WidgetUtil.applyTextColor
import com.drarotia.launcher.WidgetUtil.loadFont
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.navigator.NavigatorDismissListener
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutPopupWindowDeepSeekDetailBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewStatusBarVoiceBinding
import com.drarotia.launcher.theme.component.drive.FloatMapManager
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager
import com.drarotia.launcher.u_tab_pro.widget.voice.stopTalkToAi
import com.drarotia.launcher.u_tab_pro.widget.voice.talkToAi
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StatusBarVoiceView(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {

    companion object {
        const val initialMode = 0
    }

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * itself.
     */
    internal val binding: LayoutViewStatusBarVoiceBinding =
        LayoutViewStatusBarVoiceBinding.inflate(LayoutInflater.from(context), this, true)

    // 透传主题信息
    private var elementSource: ElementSourceBean? = null
    /**
     * Lazy, so the player is only created when the first server command carrying audio is played
     * by the command collector.
     */
    private val audioManager by lazy { LIve2dAudioManager(context) }

    // DeepSeek 状态下是否可以打开详情 Popup
    var deepSeekPopupEnabled: Boolean = false

    /**
     * showDeepSeekDetailPopup resets this to false each time before it builds a new popup.
     */
    var detailPopupShown: Boolean = false

    // DeepSeek 的详情 Popup
    var detailPopup: PopupWindow? = null

    // 是否处于对话模式状态
    var voiceActive: Boolean = false
        set(value) {
            // The speaking flag follows voiceActive; both start handlers return early while it is
            // true, so taps are ignored during an active conversation.
            field = value
            if (field) {
                AiVoiceManager.setSpeaking(true)
            } else {
                AiVoiceManager.setSpeaking(false)
            }
        }

    override fun init() {

        // Starts a voice conversation: it stops any DeepSeek stream and local playback, then
        // requests the microphone group, and RecordPermissionCallback receives this view.
        setOnClickListeners(binding.ivVoiceDefault, binding.tvVoice) { v ->
            if (AiVoiceManager.isSpeaking.value == true) return@setOnClickListeners
            stopTalkToAi()
            LIve2dAudioManager(context).stopPlay()
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(RecordPermissionCallback(this)).request()
        }
        binding.ivAiClose.setOnClickListener {
            // Taps within 500 ms of the previous one are dropped, so stopRecognize and the idle
            // layout run once per burst of taps.
            if (isThrottled(500L)) return@setOnClickListener
            AiService.getInstance().stopRecognize()
            setVoiceState(false)
        }
        // Bound to this view as LifecycleOwner; the observer is also removed explicitly in
        // onDetachedFromWindow.
        AiService.getInstance().stateData.observe(this, aiStateObserver)
        lifecycleScope.launch {
            // flowWithLifecycle suspends collection whenever the lifecycle drops below STARTED and
            // resumes it when the lifecycle returns to STARTED.
            AiService.getInstance().commandSharedFlow.flowWithLifecycle(
                lifecycle, Lifecycle.State.STARTED
            ).collect { command ->
                // 只处理对话状态中的命令
                if (!voiceActive) return@collect
                // Only commands that did not originate locally are handled, and only while a
                // conversation is active.
                if (command.source == CommandSource.LOCAL) return@collect

                val serverCommand = command.serverCommand
                // Two command types carry audio: SpeechOutput holds it directly on the command,
                // ControlApp nests it under cmdData. Any other type plays nothing.
                if (serverCommand?.type == Ai.AIBotCmdType.SpeechOutput) {
                    serverCommand.audioData?.let {
                        // 播放语音
                        audioManager.playAudioFromUrl(it.audioUrl)
                    }
                } else if (serverCommand?.type == Ai.AIBotCmdType.ControlApp) {
                    // 播放语音
                    serverCommand.cmdData?.audioData?.let {
                        audioManager.playAudioFromUrl(it.audioUrl)
                    }
                }
            }
        }
        setOnClickListeners(binding.ivDeepSeekDefault, binding.tvDeepSeek) {
            // A tap on the text while the popup is enabled opens the details. A tap on the icon,
            // or on the text while the popup is disabled, starts a new DeepSeek chat.
            if (it.id == R.id.tv_deep_seek && deepSeekPopupEnabled) {
                // The popup is shown over the text's parent; if that parent is not a ViewGroup,
                // the tap does nothing.
                val parent = binding.tvDeepSeek.parent as? ViewGroup ?: return@setOnClickListeners

                showDeepSeekDetailPopup(parent)
            } else {
                if (AiVoiceManager.isSpeaking.value == true) return@setOnClickListeners
                // Runs in a coroutine so the 100 ms delay can suspend between stopping the
                // previous stream and opening the new one, after audio focus is requested.
                lifecycleScope.launch {
                    AudioFocusHelper(context).requestAudioFocus()
                    stopTalkToAi()
                    delay(100L)
                    val stringBuilder = StringBuilder()
                    // The SSE listener drives the text and layout. onConnected clears voiceActive,
                    // onClose and onMessage return the widget to the idle DeepSeek layout, and
                    // onError publishes accumulated error text as content.
                    talkToAi(context, "/ai/bot/chat/stream", true, object : PluginSSEConnectListener.Stub() {
                        override fun onOpen() {
                            // The builder is cleared on open, so only errors reported after this
                            // connection opened are accumulated and published.
                            stringBuilder.clear()
                        }

                        override fun onConnected() {
                            voiceActive = false
                        }

                        override fun onClose() {
                            setDeepSeekState(false)
                        }

                        override fun onMessage(msg: String?) {
                            setDeepSeekState(false)
                            // Exact match on this message; a cancelled stream restores the idle
                            // layout but dispatches no text.
                            if ("stream was reset: CANCEL" == msg) return
                            // Posted, so the text is dispatched on the UI thread; the runnable
                            // receives this view, the message and mode 2.
                            post(LyricDispatchRunnable(this@StatusBarVoiceView, msg, 2))
                        }

                        override fun onError(error: String?) {
                            stringBuilder.append(error)
                            AiVoiceManager.setContent(stringBuilder.toString())
                        }
                    }, object : PluginSpeechRecognitionListener.Stub() {

                        override fun requestPermission() {

                        }

                        // Speech callbacks: the end of speech switches to the DeepSeek loading
                        // layout, and an empty partial or any final result returns to idle.
                        override fun onEnd() {
                            setDeepSeekState(true)
                        }

                        override fun onPartialResult(hypothesis: String?) {
                            // Non-empty partial hypotheses leave the layout unchanged.
                            if (hypothesis.isNullOrEmpty()) {
                                setDeepSeekState(false)
                            }
                        }

                        override fun onResult(hypothesis: String?) {
                            setDeepSeekState(false)
                        }
                    })
                }
            }
        }
        // Closing stops the stream, restores idle and stores empty content. The content observer
        // ignores empty strings, so the displayed text is not redrawn by this.
        binding.ivDeepSeekClose.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            stopTalkToAi()
            setDeepSeekState(false)
            AiVoiceManager.setContent("")
            binding.ivDeepSeekClose.hideView()
        }
        AiVoiceManager.contentState.observe(this, deepSeekContentStateObserver)
        // Restyles the widget whenever the wallpaper flag changes.
        WallpaperManager.wallpaper.observe(this, wallpaperObserver)
    }

    /**
     * true selects elementSource.dark together with the dark fallbacks. Each theme value that is
     * null, unparseable or fails to load falls back to a built-in color or drawable.
     */
    internal fun setViewStyle(wallpaper: Boolean) {
        val theme = Colors.deepSeekProgressColor
        val data = if (wallpaper) elementSource?.dark else elementSource?.light
        val fontList = arrayListOf(binding.tvVoice, binding.tvDeepSeek)
        // loadFont is called on tvVoice but receives both text views, so one call sets the font on
        // each.
        binding.tvVoice.loadFont(fontList, data?.fontStyle)
        binding.tvVoice.applyTextColor(
            data?.fontColor02, if (wallpaper) Colors.darkTextColor else Colors.lightTextColor
        )
        binding.tvDeepSeek.applyTextColor(
            data?.fontColor02, if (wallpaper) Colors.darkTextColor else Colors.lightTextColor
        )

        // For example, a null or unparseable lineColor gives darkLineColor when wallpaper is true
        // and lightLineColor when it is false.
        binding.vLine.setBackgroundColor(
            data?.lineColor?.parseColorOrNull() ?: context.resolveColor(
                if (wallpaper) Colors.darkLineColor else Colors.lightLineColor
            )
        )

        // The stroke is set on a mutated copy of the background, so other views sharing that
        // drawable keep their stroke. It is set only if the background is a GradientDrawable.
        binding.mlVoiceChat.applyBackgroundColor(
            if (wallpaper) Colors.darkBackgroundColor else Colors.lightBackgroundColor, data?.voiceBG
        )
        (binding.mlVoiceChat.background?.mutate() as? GradientDrawable)?.setStroke(
            1.dpToPx(this),
            data?.voiceMB?.parseColorOrNull() ?: binding.mlVoiceChat.context.resolveColor(
                if (wallpaper) Colors.darkLineColor else Colors.lightLineColor
            )
        )
        binding.ivVoiceDefault.load(data?.voice) {
            error(if (wallpaper) R.drawable.svg_icon_voice_chat_voice else R.drawable.svg_icon_status_bar_voice_black)
        }
        binding.ivAiClose.load(data?.close01) {
            error(if (wallpaper) R.drawable.svg_icon_voice_chat_close else R.drawable.svg_icon_status_bar_close_black)
        }
        binding.ivDeepSeekDefault.load(data?.deepseekVoice) {
            error(R.drawable.svg_icon_voice_chat_dp_default)
        }
        // With wallpaper false, the progress fallback is lightTextColor rather than a progress
        // color.
        binding.pbAiAction.applyProgressGradient(
            data?.loading01Color, if (wallpaper) Colors.darkProgressColor else Colors.lightTextColor
        )
        binding.ivDeepSeekLoading.load(data?.dp01) {
            error(R.drawable.svg_icon_voice_chat_dp_loading)
        }
        // The DeepSeek progress fallback is the same color for both wallpaper values.
        binding.pbDeepSeekAction.applyProgressGradient(data?.loading02Color, theme)
        // Loads the same dp01 image as the loading icon.
        binding.ivDeepSeekEnd.load(data?.dp01) {
            error(R.drawable.svg_icon_voice_chat_dp_loading)
        }
        binding.ivDeepSeekClose.load(data?.close02) {
            error(if (wallpaper) R.drawable.svg_icon_voice_chat_close else R.drawable.svg_icon_status_bar_close_black)
        }
    }

    private val wallpaperObserver = Observer<Boolean> {
        setViewStyle(it)
    }
    private val aiStateObserver by lazy {
        Observer<AiState> {
            when (it) {
                // Failure and end states return the widget to idle; begin states change nothing.
                AiState.RecognizeFailed, AiState.SpeedEnd, AiState.AiReadEnd -> {
                    setVoiceState(false)
                }

                AiState.SpeedBegin, AiState.AiReadBegin -> {}
                is AiState.RecognizeEnd -> {
                    // setVoiceState(true) only posts hiding the default icon and text; the line,
                    // action row and progress bar are shown here directly.
                    setVoiceState(true)
                    binding.vLine.visibility = View.VISIBLE
                    binding.llVoiceAction.visibility = View.VISIBLE
                    binding.pbAiAction.visibility = View.VISIBLE
                    binding.ivVoiceDefault.visibility = View.GONE
                    binding.tvVoice.visibility = View.GONE
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the DeepSeek detail popup over the given parent: on a tap on the DeepSeek text, and
     * when the ellipsized text is tapped (LyricDispatchRunnable).
     */
    fun showDeepSeekDetailPopup(parent: ViewGroup) {
        detailPopupShown = false
        val popupBinding = LayoutPopupWindowDeepSeekDetailBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        // Full-screen and focusable, so the popup receives input while it is open.
        val popup = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        // With neither full-screen switch on, the popup hides both status and navigation bars.
        // With only the status switch on, it hides just the navigation bar. With the nav-bar
        // switch on, it sets no flags.
        if ((UISwitch.fullScreenStatusSwitch || UISwitch.fullScreenNavBarSwitch).not()) {
            popup.contentView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            if (!UISwitch.fullScreenNavBarSwitch) {
                popup.contentView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        popupBinding.deepSeekSpeakView.setCloseCallBack {
            popup.dismiss()
        }
        // Dismissing with the back key or by the close callback goes through
        // NavigatorDismissListener with argument 1.
        popup.setOnDismissListener(NavigatorDismissListener(1))
        // Before showing, the floating map is hidden and the floating lyric refreshed.
        FloatMapManager.setShowFloatMap(false)
        FloatLyricWindow.refreshFloatLyric()
        popup.showAtLocation(parent, Gravity.CENTER_HORIZONTAL, 0, 0)
        // Kept after showing so other code can reach the open popup.
        detailPopup = popup
    }

    /**
     * voiceActive changes immediately, while visibility changes are posted to run after the
     * current message. Stopping hides the line, action row and progress bar and restores the
     * default icon and text.
     */
    internal fun setVoiceState(start: Boolean) {
        voiceActive = start
        post {
            if (start) {
                binding.ivVoiceDefault.visibility = View.GONE
                binding.tvVoice.visibility = View.GONE
            } else {
                binding.vLine.visibility = View.GONE
                binding.llVoiceAction.visibility = View.GONE
                binding.pbAiAction.visibility = View.GONE
                binding.ivVoiceDefault.visibility = View.VISIBLE
                binding.tvVoice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * true shows the DeepSeek loading layout (close button, icon, progress) and hides the voice
     * controls. false restores both default texts and the DeepSeek icon.
     */
    private fun setDeepSeekState(start: Boolean) {
        voiceActive = start
        post {
            if (start) {
                binding.ivAiClose.visibility = View.GONE
                binding.tvVoice.visibility = View.GONE
                binding.pbAiAction.visibility = View.GONE
                binding.ivVoiceDefault.visibility = View.GONE

                binding.tvDeepSeek.visibility = View.GONE
                binding.ivDeepSeekClose.visibility = View.VISIBLE
                binding.ivDeepSeekDefault.visibility = View.VISIBLE
                binding.pbDeepSeekAction.visibility = View.VISIBLE
            } else {
                binding.ivAiClose.visibility = View.GONE
                binding.tvVoice.visibility = View.VISIBLE
                binding.pbAiAction.visibility = View.GONE

                binding.tvDeepSeek.visibility = View.VISIBLE
                binding.ivDeepSeekClose.visibility = View.GONE
                binding.ivDeepSeekDefault.visibility = View.VISIBLE
                binding.pbDeepSeekAction.visibility = View.GONE
            }
        }
    }

    /**
     * One Markwon instance is created per view and reused for every content update.
     */
    internal val markwon = Markwon.create(context)
    private val deepSeekContentStateObserver by lazy {
        Observer<String> {
            // Null or empty content is ignored, so the previous text and layout stay visible.
            if (it.isNullOrEmpty()) return@Observer
            binding.tvDeepSeek.visibility = View.VISIBLE
            binding.ivDeepSeekClose.visibility = View.GONE
            binding.ivDeepSeekDefault.visibility = View.GONE
            binding.pbDeepSeekAction.visibility = View.GONE
            // Markdown is rendered only if the text contains "**"; otherwise it is set as plain
            // text.
            if (it.contains("**")) {
                markwon.setMarkdown(binding.tvDeepSeek, it)
            } else {
                binding.tvDeepSeek.text = it
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops recognition and any DeepSeek stream before removing the three observers added in
        // init.
        AiService.getInstance().stopRecognize()
        stopTalkToAi()
        AiService.getInstance().stateData.removeObserver(aiStateObserver)
        AiVoiceManager.contentState.removeObserver(deepSeekContentStateObserver)
        WallpaperManager.wallpaper.removeObserver(wallpaperObserver)
    }

    /**
     * 透传主题配置
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        // Null, blank or malformed JSON leaves elementSource null, so every style uses its
        // fallback. For example, empty resourceStyleContent gives null, then built-in colors and
        // icons.
        val gson = Gson()
        val json = userThemePlugin?.resourceStyleContent
        elementSource = if (json.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson<ElementSourceBean?>(json, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // Restyles at once with the current wallpaper flag, treating a missing value as true,
        // which selects the dark set.
        setViewStyle(WallpaperManager.wallpaper.value ?: true)
    }
}
