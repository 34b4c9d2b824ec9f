/*
 * A five-by-one launcher widget element that offers two voice paths: a plain speech-recognition
 * button and a streamed DeepSeek chat, plus a full-screen popup for the chat answer. On attach it
 * parses the theme plugin's JSON style and applies fonts, colors and images, falling back to
 * bundled resources. It then wires the click handlers and subscribes to AiService state,
 * AiService's command flow and AiVoiceManager content. setVoiceState and setDeepSeekState switch
 * which icons and progress bars are visible and mirror the active flag into AiVoiceManager's
 * speaking state, which both start buttons check before starting a new session. Detaching stops
 * recognition and the chat stream and removes the two LiveData observers added on attach.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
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
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Ai
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementVoiceChat5101Binding
import com.drarotia.launcher.databinding.PopupWindowDeepSeekDetailBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.navigator.NavigatorDismissListener
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.UnifiedCommand
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class VoiceChat5x1x01Element(
    context: Context, private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Inflated with attachToParent set to true, so the layout becomes this element's child as soon
     * as the element is constructed.
     */
    internal val binding =
        LayoutUTabProElementVoiceChat5101Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Set by both state setters and cleared in the stream's onConnected; the server-command
     * collector drops every command while this is false.
     */
    private var isVoiceActive = false
    /**
     * Written only by deepSeekContentObserver, which sets it true when the latest content is
     * non-blank; the tvDeepSeek click opens the popup only while it is true.
     */
    private var deepSeekDetailEnabled = false // 记录点击详情时是否为详情状态
    /**
     * Created on first use and shared, so stopPlay in the voice button also stops audio that the
     * command collector started.
     */
    private val audioManager by lazy { LIve2dAudioManager(context) }

    /**
     * Holds the most recently shown popup; each showDeepSeekDetailPopup call overwrites it.
     */
    private var detailPopup: PopupWindow? = null

    internal var detailPopupShown: Boolean = false  // 是否等待弹出详情

    internal fun showDeepSeekDetailPopup(anchor: ViewGroup) {
        // Cleared first so the waiting flag is already false by the time the window opens.
        detailPopupShown = false  // 立即弹出，在打开详情窗口之前，需要清除等待状态

        val popupBinding = PopupWindowDeepSeekDetailBinding.inflate(LayoutInflater.from(anchor.context))
        // MATCH_PARENT in both dimensions makes the popup cover the window, and the final true
        // makes it focusable so it receives key input.
        val popup = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)

        // 全屏样式设置
        if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
            // With both full-screen switches off, the status bar and navigation bar are hidden;
            // IMMERSIVE_STICKY keeps them hidden after a swipe reveals them.
            popup.contentView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else if (!UISwitch.fullScreenNavBarSwitch) {
            // Only the navigation-bar switch is off here, so only the navigation bar is hidden.
            // When that switch is on, no flags are set at all.
            popup.contentView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        // 关闭按钮逻辑（调用 SpeakView 的方法）
        popupBinding.speakView.setCloseCallBack {
            popup.dismiss()
        }

        // The same listener runs for every dismissal, whether it comes from the close callback or
        // from a dismiss triggered by the popup window itself.
        popup.setOnDismissListener(NavigatorDismissListener(4))
        // NO_GRAVITY with a 0,0 offset places the popup at the top-left of the anchor's window.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        detailPopup = popup
    }

    // ===========================弹窗详情功能结束=============================

    private val aiStateObserver: Observer<AiState> by lazy {
        // Ignores the emitted AiState and queries isRecognizing instead. When recognition has
        // stopped, it restores only the voice icon and progress bar; isVoiceActive and the close
        // icon stay as setVoiceState left them.
        Observer<AiState> {
            // 识别结束后恢复语音按钮
            if (!AiService.instance.isRecognizing()) {
                post {
                    binding.ivVoiceDefault.show()
                    binding.pbAiAction.hide()
                }
            }
        }
    }

    private val deepSeekContentObserver by lazy {
        // Non-blank content is rendered as markdown and enables the detail popup. Blank content,
        // such as the close button's setContent(""), only disables the popup and leaves
        // tvDeepSeek's earlier text in place.
        Observer<String> { content ->
            post {
                if (!content.isNullOrBlank()) {
                    markwon.setMarkdown(binding.tvDeepSeek, content)
                    // 有内容时允许点击查看详情
                    deepSeekDetailEnabled = true
                } else {
                    deepSeekDetailEnabled = false
                }
            }
        }
    }

    private val markwon = Markwon.create(context)

    private var firstLoad = true


    /**
     * Hides ivDeepSeekDefault in both branches, so this method never brings the default DeepSeek
     * icon back. View changes are posted, while the flag and speaking state update at once.
     */
    private fun setDeepSeekState(isActive: Boolean) {
        isVoiceActive = isActive
        AiVoiceManager.setSpeaking(isActive)
        post {
            if (isActive) {
                // 啟動狀態：僅顯示 loading 進度條
                binding.ivDeepSeekDefault.hide()
                binding.ivDeepSeekEnd.hide()
                binding.pbDeepSeekAction.show()
                binding.ivDeepSeekClose.hide()
            } else {
                // 結束狀態：只顯示 ending 圖片及點擊事件
                binding.ivDeepSeekDefault.hide()
                binding.ivDeepSeekEnd.show()
                binding.pbDeepSeekAction.hide()
                binding.ivDeepSeekClose.show()
            }
        }
    }

    /**
     * Active shows only the progress bar; inactive shows the default icon and the close icon. The
     * flag and AiVoiceManager update on the caller's thread, and the views update later on the UI
     * thread.
     */
    internal fun setVoiceState(isActive: Boolean) {
        isVoiceActive = isActive
        AiVoiceManager.setSpeaking(isActive)
        post {
            if (isActive) {
                // 啟動狀態：僅顯示進度條
                binding.ivVoiceDefault.hide()
                binding.pbAiAction.show()
                binding.ivAiClose.hide() // 隱藏關閉按鈕，防止重疊
            } else {
                // 結束狀態：只顯示關閉圖片及點擊事件
                binding.ivVoiceDefault.show()
                binding.pbAiAction.hide()
                binding.ivAiClose.show()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // Yields null when the style is blank or throws JsonSyntaxException, so every pluginStyle
        // read below falls back to a bundled color or drawable. Other exception types are not
        // caught here.
        val pluginStyle = try {
            val pluginStyleStr = userThemePlugin.resourceStyleContent
            if (pluginStyleStr.isNullOrBlank()) null else gson.fromJson<ElementSourceBean>(
                pluginStyleStr, object : TypeToken<ElementSourceBean>() {}.type
            )
        } catch (e: JsonSyntaxException) {
            null
        }

        // 加载自定义字体
        binding.tvVoice.loadTypeface(pluginStyle?.fontStyle) { typeface ->
            binding.tvVoice.typeface = typeface ?: Typeface.DEFAULT
            binding.tvDeepSeek.typeface = typeface ?: Typeface.DEFAULT
        }

        // 设置字体颜色
        binding.tvVoice.setTextColor(pluginStyle?.fontColor01?.parseColorOrNull()
            ?: context.getColorCompat(R.color.color_10121560))
        binding.tvDeepSeek.setTextColor(pluginStyle?.fontColor01?.parseColorOrNull()
            ?: context.getColorCompat(R.color.color_10121560))
        // 设置分割线颜色
        binding.vLine.setBackgroundColor(pluginStyle?.lineColor?.parseColorOrNull()
            ?: context.getColorCompat(R.color.color_101215_20))

        // In this and each load call below, the error block names the bundled drawable used as the
        // fallback image.
        binding.ivBg.load(pluginStyle?.componentBackGround01) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }

        // 显示录音图标
        binding.ivVoiceDefault.load(pluginStyle?.voice) {
            error(R.drawable.svg_icon_ai_voice_black_36_36)
        }

        // 设置语音进度条
        WidgetUtil.applyProgressGradient(binding.pbAiAction, pluginStyle?.loading01Color, Colors.color101215)

        // 关闭语音录音图标
        binding.ivAiClose.load(pluginStyle?.close01) {
            error(R.drawable.svg_icon_close_1_24_24)
        }

        // 显示深思录音图标
        binding.ivDeepSeekDefault.load(pluginStyle?.changeDeepseek) {
            error(R.drawable.svg_icon_voice_deep_seek_1_36_36)
        }

        // 设置深思加载图标
        binding.ivDeepSeekLoading.load(pluginStyle?.dp01) {
            error(R.drawable.svg_icon_voice_deep_seek_2_36_36)
        }

        // 设置深思语音进度条
        WidgetUtil.applyProgressGradient(binding.pbDeepSeekAction, pluginStyle?.loading02Color, Colors.color0066ff)

        // 显示语音结束图标
        binding.ivDeepSeekEnd.load(pluginStyle?.dp02) {
            error(R.drawable.svg_icon_voice_deep_seek_3_36_36)
        }

        // 设置关闭深思图标
        binding.ivDeepSeekClose.load(pluginStyle?.close02) {
            error(R.drawable.svg_icon_close_1_24_24)
        }

        // 设置语音录音点击事件
        binding.ivVoiceDefault.setOnClickListener {
            // Clicks within 500 ms of an earlier throttled click are ignored.
            if (isThrottled(500)) return@setOnClickListener
            // 正在播报时不响应；否则停止当前播放后申请录音权限
            if (AiVoiceManager.speakingState.value == true) return@setOnClickListener
            // Stops any DeepSeek stream and any playing audio before the microphone is requested.
            stopTalkToAi()
            audioManager.stopPlay()

            // The request covers the microphone permission group. Recognition starts only if every
            // permission in the group is granted; otherwise a toast is shown.
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(PermissionUtils.SingleCallback { allGranted, _, _, _ ->
                    if (allGranted) {
                        val s = AiService.instance
                        // Guards against starting a second recognition while one is already
                        // running.
                        if (!s.isRecognizing()) {
                            setVoiceState(true)
                            s.recognize(context)
                        }
                    } else {
                        ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                    }
                }).request()
        }

        binding.ivAiClose.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // 先停止當前 AI 辨識，釋放麥克風資源，再更新按鈕狀態
            AiService.instance.stopRecognize()
            setVoiceState(false)
        }

        // 监听语音加载状态
        AiService.instance.stateData.observe(this, aiStateObserver)

        // 监听服务端返回的语音播放指令
        lifecycleScope.launch {
            // Collects only while the element's lifecycle is at least STARTED. Local commands are
            // skipped. SpeechOutput plays the top-level audioData URL, ControlApp plays the URL
            // nested in cmdData, and any other type is ignored.
            AiService.instance.commandSharedFlow
                .flowWithLifecycle(this@VoiceChat5x1x01Element.lifecycle, Lifecycle.State.STARTED)
                .collect { command: UnifiedCommand ->
                    if (!isVoiceActive) return@collect
                    if (command.source != CommandSource.LOCAL) {
                        val serverCommand = command.serverCommand
                        if (serverCommand != null) {
                            if (serverCommand.type == Ai.AIBotCmdType.SpeechOutput) {
                                serverCommand.audioData?.let {
                                    audioManager.playAudioFromUrl(it.audioUrl)
                                }
                            } else if (serverCommand.type == Ai.AIBotCmdType.ControlApp) {
                                serverCommand.cmdData?.audioData?.let {
                                    audioManager.playAudioFromUrl(it.audioUrl)
                                }
                            }
                        }
                    }
                }
        }
        // 深思语音录音点击事件
        binding.ivDeepSeekDefault.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            if (AiVoiceManager.speakingState.value == true) return@setOnClickListener
            // Runs in lifecycleScope so the 100 ms delay below can suspend without blocking the UI
            // thread.
            lifecycleScope.launch {
                // 申请音频焦点
                val audioFocusHelper = AudioFocusHelper(context)
                // Audio focus is requested before the stream starts.
                audioFocusHelper.requestAudioFocus()
                stopTalkToAi()
                // Waits 100 ms after stopping the previous stream before opening a new one.
                delay(100)
                // A buffer shared by the SSE callbacks: onOpen empties it, and onError appends to
                // it and publishes the whole text. For example, a null message appends the four
                // characters "null".
                val content = StringBuilder()
                // Passes the stream path, a true flag, and the SSE and speech listeners defined
                // below.
                talkToAi(context, uri = "/ai/bot/chat/stream", true,
                    object : PluginSSEConnectListener.Stub() {
                        override fun onError(message: String?) {
                            content.append(message)
                            AiVoiceManager.setContent(content.toString())
                        }

                        override fun onOpen() {
                            content.clear()
                        }

                        override fun onClose() {
                            setDeepSeekState(false)
                        }

                        override fun onMessage(message: String?) {
                            // Every message returns the button to its end state. The exact cancel
                            // text is swallowed silently; any other text is shown in an
                            // operation_failed toast.
                            setDeepSeekState(false)
                            if ("stream was reset: CANCEL" == message) return
                            post { ToastUtils.showShort(context.getString(R.string.operation_failed, message)) }
                        }

                        override fun onConnected() {
                            // Clears the flag and speaking state directly without changing any
                            // views, so the start button accepts clicks again once the connection
                            // is up.
                            isVoiceActive = false
                            AiVoiceManager.setSpeaking(false)
                        }
                    },
                    object : PluginSpeechRecognitionListener.Stub() {
                        override fun onResult(content: String?) {
                            // A final recognition result moves the button to its end state.
                            setDeepSeekState(false)
                        }

                        override fun onPartialResult(content: String?) {
                            // An empty or null partial result is treated like the end of input.
                            if (content.isNullOrEmpty()) setDeepSeekState(false)
                        }

                        override fun onEnd() {
                            // When speech input ends, the loading bar shows while the answer is
                            // awaited.
                            setDeepSeekState(true)
                        }

                        // Left empty, so nothing is requested from inside this listener.
                        override fun requestPermission() {
                        }
                    })
            }
        }

        // 关闭深思语音录音
        binding.ivDeepSeekClose.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            stopTalkToAi()
            setDeepSeekState(false)
            // Publishing empty content makes deepSeekContentObserver disable the detail popup.
            AiVoiceManager.setContent("")
            binding.ivDeepSeekClose.hide()
        }


        binding.tvDeepSeek.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // ===========================弹窗详情功能开始===========================
            if (!deepSeekDetailEnabled) return@setOnClickListener
            // The popup is anchored to tvDeepSeek's parent; if that parent is not a ViewGroup, the
            // click does nothing.
            val anchor = binding.tvDeepSeek.parent as? ViewGroup ?: return@setOnClickListener
            showDeepSeekDetailPopup(anchor)


        }

        // 监听深思返回的内容，用于显示详情文字
        AiVoiceManager.contentState.observe(this, deepSeekContentObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops recognition and the stream before removing the observers, so no session keeps
        // running after the element leaves the window.
        AiService.instance.stopRecognize()
        stopTalkToAi()
        AiService.instance.stateData.removeObserver(aiStateObserver)
        AiVoiceManager.contentState.removeObserver(deepSeekContentObserver)
    }

}
