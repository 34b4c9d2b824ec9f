/*
 * A launcher widget element with two switchable panels: one for voice commands and one for a
 * streaming AI chat. On attach it reads the theme plugin's style JSON into an ElementSourceBean,
 * applies fonts, colors and images with bundled fallbacks, wires the click handlers, and
 * subscribes to AiService state, the AiService command flow and AiVoiceManager content. The shared
 * flag chatActive is written by setVoiceState, setDeepSeekState and the chat callbacks, and the
 * command collector acts only while it is true. Detaching stops recognition and chat and removes
 * the two LiveData observers registered on attach.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Ai
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementVoiceChat3401Binding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 语音交互
 */
@SuppressLint("ViewConstructor")
class VoiceChat3x4x01Element(context: Context, val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Markdown renderer built once per element; internal, so classes in the same module can use
     * it.
     */
    internal val markwon = Markwon.create(context)

    /**
     * Lazy, so the player is only created on the first stopPlay or playAudioFromUrl call.
     */
    private val audioManager by lazy { LIve2dAudioManager(context) }

    /**
     * Lazy, so one instance is kept and the same object passed to observe on attach is later
     * passed to removeObserver on detach.
     */
    private val mAiStateStateObserver: Observer<Any?> by lazy { WidgetUpdateObserver(this, context, 7) }

    /**
     * Receives each text published through AiVoiceManager.setContent while this element is
     * observing contentState.
     */
    private val mDeepSeekContentStateObserver: Observer<String> by lazy { VoiceTextObserver(this, 1) }

    /**
     * True while a voice or chat session is shown as running; the command collector drops every
     * command while it is false.
     */
    internal var chatActive = false

    /**
     * Inflated with attachToParent true, so the layout becomes this element's child at
     * construction time.
     */
    internal val binding = LayoutUTabProElementVoiceChat3401Binding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Stays null when the style is blank or not valid JSON; every lookup below uses ?. and
        // falls back to a theme color or a bundled drawable.
        var source: ElementSourceBean? = null
        val style = userThemePlugin.resourceStyleContent
        if (!style.isNullOrBlank()) {
            val gson = Gson()
            // Only JsonSyntaxException is caught here; any other exception from parsing propagates
            // out of onAttachedToWindow.
            source = try {
                gson.fromJson(style, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        // When no typeface is supplied, both titles fall back to bold and all other texts to the
        // plain default.
        loadTypeface(binding.tvVoiceTitle, source?.fontStyle) { typeface ->
            binding.tvVoiceTitle.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvVoiceDefault.typeface = typeface ?: Typeface.DEFAULT
            binding.tvVoiceAction.typeface = typeface ?: Typeface.DEFAULT
            binding.tvVoiceActionClose.typeface = typeface ?: Typeface.DEFAULT

            binding.tvDeepSeekTitle.typeface = typeface ?: Typeface.DEFAULT_BOLD
            binding.tvDeepSeekDefault.typeface = typeface ?: Typeface.DEFAULT
            binding.etvDeepSeekAction.typeface = typeface ?: Typeface.DEFAULT
            binding.tvDeepSeekActionClose.typeface = typeface ?: Typeface.DEFAULT
        }
        // A theme color string is used when parseColorOrNull yields a color; otherwise the Colors
        // default is resolved against the context.
        binding.tvVoiceTitle.setTextColor(source?.greetings01?.parseColorOrNull() ?: context.resolveColor(Colors.voiceTitleText))
        binding.tvVoiceDefault.setTextColor(source?.tips01?.parseColorOrNull() ?: context.resolveColor(Colors.voiceTipsText))
        binding.tvVoiceAction.setTextColor(source?.tips01?.parseColorOrNull() ?: context.resolveColor(Colors.voiceTipsText))
        binding.tvVoiceActionClose.setTextColor(source?.tips01?.parseColorOrNull() ?: context.resolveColor(Colors.voiceTipsText))

        binding.tvDeepSeekTitle.setTextColor(source?.greetings02?.parseColorOrNull() ?: context.resolveColor(Colors.deepSeekTitleText))
        binding.tvDeepSeekDefault.setTextColor(source?.tips02?.parseColorOrNull() ?: context.resolveColor(Colors.deepSeekTipsText))
        binding.etvDeepSeekAction.setTextColor(source?.fontColor02?.parseColorOrNull() ?: context.resolveColor(Colors.deepSeekTipsText))
        // The expanded part of the chat answer uses fontColor01, while the body above uses
        // fontColor02.
        binding.etvDeepSeekAction.setExpandTextColor(source?.fontColor01?.parseColorOrNull() ?: context.resolveColor(Colors.deepSeekTitleText))
        binding.tvDeepSeekActionClose.setTextColor(source?.tips02?.parseColorOrNull() ?: context.resolveColor(Colors.deepSeekTipsText))
        // Each image takes its theme value from source and names a bundled drawable as the error
        // image.
        binding.ivVoiceBg.load(source?.componentBackGround01) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivVoiceFlag.load(source?.changeDeepseek) {
            error(R.drawable.icon_u_tab_pro_deep_seek_flag_1)
        }
        binding.ivVoiceDefault.load(source?.voice) {
            error(R.drawable.icon_u_tab_pro_voice_flag_2)
        }
        binding.ivVoiceActionClose.load(source?.close01) {
            error(R.drawable.svg_icon_u_tab_pro_voice_close)
        }
        binding.ivDeepSeekBg.load(source?.componentBackGround02) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }
        binding.ivDeepSeekFlag.load(source?.changeChat) {
            error(R.drawable.icon_u_tab_pro_voice_flag_1)
        }
        binding.ivDeepSeekDefault.load(source?.deepseekVoice) {
            error(R.drawable.icon_u_tab_pro_deep_seek_flag_2)
        }
        binding.ivDeepSeekActionClose.load(source?.close02) {
            error(R.drawable.svg_icon_u_tab_pro_deep_seek_close)
        }
        binding.ivDeepSeekAction.load(source?.dp) {
            error(R.drawable.icon_u_tab_pro_deep_seek_flag)
        }

        // The expand listener is given this element; the arrow is hidden so only the text toggles.
        binding.etvDeepSeekAction.setExpandListener(DeepSeekDetailExpandListener(this))
        binding.etvDeepSeekAction.setShowArrow(false)

        // The greeting is computed once per attach and is not refreshed while the element stays
        // attached.
        val greeting = Utils.getTimePeriodGreeting(System.currentTimeMillis())
        binding.tvVoiceTitle.text = "Hi $greeting"
        binding.tvDeepSeekTitle.text = "Hi $greeting"
        binding.ivVoiceFlag.setOnClickListener {
            // Each panel handler passes through isThrottled(500L) and returns early while
            // AiVoiceManager reports speaking, so panels cannot switch mid-reply.
            if (!isThrottled(500L)) {
                if (AiVoiceManager.speakingState.value == true)
                    return@setOnClickListener

                // 切换监听模式
                binding.clVoice.showView(true)
                binding.clDeepSeek.hideView(true)
            }
        }
        binding.ivVoiceDefault.setOnClickListener {
            if (!isThrottled(500L)) {
                if (AiVoiceManager.speakingState.value == true)
                    return@setOnClickListener
                // Any running chat and audio playback are stopped before the microphone permission
                // is requested.
                stopTalkToAi()
                audioManager.stopPlay() // 开启麦克风前先关闭音频播放
                PermissionUtils.permissionGroup("MICROPHONE").callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        // Recognition starts only when AiService is not already recognizing, so a
                        // second tap does not start a second session.
                        if (!AiService.getInstance().isRecognizing) {
                            AiService.getInstance().recognize(context)
                            setVoiceState(true)
                        }
                    } else {
                        ToastUtils.showShort(context.getString(com.drarotia.launcher.R.string.recording_permission_not_granted))
                    }
                }.request()
            }
        }
        setClickListeners(binding.ivVoiceActionClose, binding.tvVoiceActionClose) {
            // Stops recognition, then clears chatActive and the speaking flag through
            // setVoiceState.
            AiService.getInstance().stopRecognize()
            setVoiceState(false)
        }
        // 监听 AI 状态变化
        AiService.getInstance().stateData.observe(this, mAiStateStateObserver)
        // flowWithLifecycle pauses collection whenever the lifecycle falls below STARTED and
        // resumes it after.
        lifecycleScope.launch {
            AiService.getInstance().commandSharedFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { unifiedCommand ->
                    // 解析指令
                    if (!chatActive)
                        return@collect

                    // Every accepted command, local ones included, sets the label to executing;
                    // only server commands can also play audio.
                    binding.tvVoiceAction.text = context.getString(R.string.executing)
                    if (unifiedCommand.source != CommandSource.LOCAL) {
                        val serverCmd = unifiedCommand.serverCommand
                        // Example: a server SpeechOutput with audioData plays its audioUrl; a
                        // ControlApp command plays the URL nested in cmdData.audioData; other
                        // types play nothing.
                        if (serverCmd?.type == Ai.AIBotCmdType.SpeechOutput) {
                            serverCmd.audioData?.let {
                                audioManager.playAudioFromUrl(it.audioUrl)
                            }
                        } else if (serverCmd?.type == Ai.AIBotCmdType.ControlApp) {
                            serverCmd.cmdData?.audioData?.let {
                                audioManager.playAudioFromUrl(it.audioUrl)
                            }
                        }
                    }
                }
        }


        // deep_seek 语音功能扩展，如果不需要可以直接注释掉

        binding.ivDeepSeekFlag.setOnClickListener {
            if (!isThrottled(500L)) {
                if (AiVoiceManager.speakingState.value == true)
                    return@setOnClickListener

                // 切换当前状态
                binding.clDeepSeek.showView(true)
                binding.clVoice.hideView(true)
            }
        }
        binding.ivDeepSeekDefault.setOnClickListener {
            if (!isThrottled(500L)) {
                if (AiVoiceManager.speakingState.value == true)
                    return@setOnClickListener
                // Inside a coroutine: audio focus is requested, the previous chat is stopped, and
                // 100 ms pass before the new stream call.
                lifecycleScope.launch {
                    AudioFocusHelper(context).requestAudioFocus()
                    stopTalkToAi()
                    delay(100)
                    // Buffer shared by the callbacks of this single call; it holds the answer
                    // received so far.
                    val completeResponse = StringBuilder()
                    talkToAi(
                        context = context,
                        uri = "/ai/bot/chat/stream",
                        autoRead = true,
                        sseConnectListener = object : PluginSSEConnectListener.Stub() {
                            override fun onConnected() {
                                // Clearing chatActive here makes the command collector ignore
                                // commands while the stream is connected.
                                chatActive = false
                                AiVoiceManager.setSpeaking(false)
                            }

                            override fun onOpen() {
                                // Each new stream starts from an empty buffer, so text from an
                                // earlier answer is not repeated.
                                completeResponse.clear()
                            }

                            override fun onClose() {
                                setDeepSeekState(false)
                            }

                            override fun onMessage(message: String?) {
                                // Every message resets the panel; the cancel text is returned
                                // early, and any other text is shown as a failure toast.
                                setDeepSeekState(false)
                                if (message.equals("stream was reset: CANCEL")) {
                                    // 主动中断的话，不需要提示
                                    return
                                }
                                // 自定义一些异常信息
                                post {
                                    ToastUtils.showShort(context.getString(R.string.operation_failed, message))
                                }
                            }

                            override fun onError(msg: String?) {
                                // Each chunk is appended and the whole text so far is published.
                                // Example: chunks "Hel" then "lo" publish "Hel" then "Hello" to
                                // contentState.
                                completeResponse.append(msg)
                                AiVoiceManager.setContent(completeResponse.toString())
                            }
                        },
                        speechRecognitionLister = object : PluginSpeechRecognitionListener.Stub() {
                            override fun onResult(text: String?) {
                                // A final result resets the panel state, while onEnd below sets it
                                // back to active.
                                setDeepSeekState(false)
                            }

                            override fun onEnd() {
                                setDeepSeekState(true)
                            }

                            override fun onPartialResult(partialResult: String?) {
                                // An empty or null partial result resets the panel; non-empty
                                // partials change nothing here.
                                if (partialResult.isNullOrEmpty())
                                    setDeepSeekState(false)
                            }

                            override fun requestPermission() {
                            }
                        }
                    )
                }
            }
        }
        setClickListeners(binding.ivDeepSeekActionClose, binding.tvDeepSeekActionClose) {
            // Stops the chat, then clears chatActive and the speaking flag through
            // setDeepSeekState.
            stopTalkToAi()
            setDeepSeekState(false)
        }
        // Observed with this element as owner; the observer is removed again in
        // onDetachedFromWindow.
        AiVoiceManager.contentState.observe(this, mDeepSeekContentStateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops recognition and chat before removing the observers registered in
        // onAttachedToWindow.
        AiService.getInstance().stopRecognize()
        stopTalkToAi()
        AiService.getInstance().stateData.removeObserver(mAiStateStateObserver)
        AiVoiceManager.contentState.removeObserver(mDeepSeekContentStateObserver)
    }


    /**
     * Sets chatActive and the speaking flag at once, then posts the view update to the view's
     * thread; the last argument, 1, selects the chat panel.
     */
    private fun setDeepSeekState(start: Boolean) {
        chatActive = start
        AiVoiceManager.setSpeaking(start)
        post(VoiceStateRunnable(this, start, 1))
    }

    /**
     * Same as setDeepSeekState, but passes 0 to VoiceStateRunnable for the voice panel.
     */
    fun setVoiceState(start: Boolean) {
        chatActive = start
        AiVoiceManager.setSpeaking(start)
        post(VoiceStateRunnable(this, start, 0))
    }

    companion object {
        const val STATE_IDLE = 0
    }
}
