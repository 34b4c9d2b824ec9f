/*
 * A theme-driven status-bar element shows a clock, avatar, Wi-Fi, Bluetooth and notification
 * icons, and a voice-input pill tied to AiService. When attached to a window, it parses the
 * theme's JSON style, applies colors and images with bundled fallbacks, installs click handlers,
 * and subscribes to account info, AI state and AI commands. Server speech commands swap the voice
 * pill for a caption that is typed out while the audio plays, then restore the pill. speechJob is
 * shared by setSpeechContent and onDetachedFromWindow, so starting a new caption or detaching
 * cancels the running one.
 */
package com.drarotia.launcher.u_tab_pro.widget.status_bar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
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
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadCircle
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setInteractive
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementStatusBarBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.sf.base.User.UserInfo
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The element is built in code with a theme plugin, so it lacks the XML-inflation constructors
 * that this lint check expects.
 */
@SuppressLint("ViewConstructor")
class StatusBarElement(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    companion object {
        const val UNSET_VALUE = 0
    }

    /**
     * The binding is inflated with attachToParent set to true, so the layout is added as a child
     * of this element during construction.
     */
    internal val binding =
        LayoutUTabProElementStatusBarBinding.inflate(LayoutInflater.from(context), this, true)

    /** 语音播报内容协程 */
    private var speechJob: Job? = null

    /** 音频数字人 */
    private val audioManager by lazy { LIve2dAudioManager(context) }

    /**
     * 监听用户信息变化
     */
    private val mObserverUserInfo = Observer<UserInfo?> { userInfo ->
        binding.ivAvatar.loadCircle(userInfo?.avatar) {
            // The default head image is the error image for the circular avatar load.
            error(R.drawable.icon_default_head_home)
        }
    }

    /**
     * 监听 AI 状态数据变化
     */
    private val aiStateObserver = WidgetUpdateObserver(this, context, 6)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // When the style content is null or blank, the bean stays null and every styled value
        // below falls back to its built-in default.
        val resourceStyleContent = userThemePlugin.resourceStyleContent
        /** 资源数据 */
        val otaResourceBean: ElementSourceBean? = if (!resourceStyleContent.isNullOrBlank()) {
            // Malformed JSON gives a null bean instead of throwing; only JsonSyntaxException is
            // caught here.
            try {
                gson.fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        // Each color uses the theme's string only when parseColorOrNull accepts it. fontColor01
        // colors the clock, fontColor03 the voice-pill background and fontColor02 the pill text.
        binding.tcClock.setTextColor(
            otaResourceBean?.fontColor01?.parseColorOrNull()
                ?: context.contextColor(Colors.colorWhite01)
        )
        // The background image falls back to a transparent shape. The pill background after this
        // is mutated before it is recolored, so the tint doesn't reach other views that share that
        // drawable's state.
        binding.ivBg.load(otaResourceBean?.componentBackGround) {
            this.error(R.drawable.shape_rectangle_r0_transparent)
        }
        (binding.llVoice.background?.mutate() as? GradientDrawable)?.setColor(
            otaResourceBean?.fontColor03?.parseColorOrNull()
                ?: context.contextColor(Colors.colorBlack01_30)
        )
        binding.tvVoice.setTextColor(
            otaResourceBean?.fontColor02?.parseColorOrNull()
                ?: context.contextColor(Colors.colorWhite01_60)
        )
        // The voice, close, Bluetooth and Wi-Fi icons come from theme URLs, and each uses a
        // bundled vector as its error image.
        binding.ivVoice.load(
            otaResourceBean?.voiceInput?.voiceInput_icon
        ) {
            this.error(R.drawable.svg_icon_u_tab_pro_status_bar_voice)
        }
        binding.ivCloseVoice.load(
            otaResourceBean?.voiceInput?.close_icon
        ) {
            this.error(R.drawable.svg_icon_u_tab_pro_status_bar_voice_close)
        }
        binding.ivBluetooth.load(
            otaResourceBean?.bluetooth
        ) {
            this.error(R.drawable.svg_icon_u_tab_pro_status_bar_bluetooth)
        }
        binding.ivWifi.load(
            otaResourceBean?.wifi
        ) {
            this.error(R.drawable.svg_icon_u_tab_pro_status_bar_wifi)
        }
        // The listener does nothing beyond the throttle check, but setting it makes the root
        // clickable, so taps on empty areas are consumed here.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
        }
        binding.ivAvatar.setOnClickListener {
            // Each handler returns early while isThrottled(500L) reports a recent click.
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/login")
        }
        binding.llVoice.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Any speech audio that is playing is stopped before the microphone is used.
            audioManager.stopPlay()
            // With microphone permission granted, a tap toggles recognition: it starts if idle, or
            // stops and resets the pill if already recognizing. If permission is denied, a toast
            // is shown instead.
            PermissionUtils.permissionGroup("MICROPHONE").callback { allGranted, _, _, _ ->
                if (allGranted) {
                    if (!AiService.getInstance().isRecognizing()) {
                        AiService.getInstance().recognize(context)
                    } else {
                        AiService.getInstance().stopRecognize()
                        showIdleVoiceState()
                    }
                } else {
                    ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                }
            }.request()
        }
        // The close icon always stops recognition and returns the pill to idle.
        binding.ivCloseVoice.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AiService.getInstance().stopRecognize()
            showIdleVoiceState()
        }

        // 未读信息
        binding.notificationView.setIsDark(false)
        // The notification icon is 22dp square and uses the theme's notice URL, falling back to
        // the bundled drawable. The unread dot below is 4dp square.
        binding.notificationView.setNotificationIconUrl(
            22.dpToPx(binding.notificationView),
            22.dpToPx(binding.notificationView),
            R.drawable.svg_icon_u_tab_pro_status_bar_notice,
            otaResourceBean?.notice
        )
        binding.notificationView.setDotSize(
            4.dpToPx(binding.notificationView),
            4.dpToPx(binding.notificationView),
            R.drawable.notification_dot
        )
        binding.notificationView.setElementSourceBean(otaResourceBean)

        /* 头像 ---------------------------------------------------------------------------------*/
        AccountService.getInstance().userInfoData.observe(this, mObserverUserInfo)

        /* AI ----------------------------------------------------------------------------------*/
        // 观察 AI 状态
        AiService.getInstance().stateData.observe(this, aiStateObserver)

        // 观察 AI 指令
        lifecycleScope.launch {
            // Commands are collected only while this element's lifecycle is at least STARTED, and
            // collection resumes when it returns there.
            AiService.getInstance().commandSharedFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // 本地指令不负责响应语音
                    if (it.source == CommandSource.LOCAL) return@collect
                    // Commands from LOCAL or with no serverCommand are skipped.
                    val serverCommand = it.serverCommand ?: return@collect
                    // SpeechOutput carries its audio at the top level, while ControlApp nests it
                    // under cmdData. Either way, the caption is typed and the URL is played.
                    if (serverCommand.type == Ai.AIBotCmdType.SpeechOutput) {
                        serverCommand.audioData?.let { audioData ->
                            setSpeechContent(audioData.content)
                            audioManager.playAudioFromUrl(audioData.audioUrl)
                        }
                    } else if (serverCommand.type == Ai.AIBotCmdType.ControlApp) {
                        serverCommand.cmdData?.audioData?.let { audioData ->
                            setSpeechContent(audioData.content)
                            audioManager.playAudioFromUrl(audioData.audioUrl)
                        }
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching cancels the caption typing and removes both LiveData observers that
        // onAttachedToWindow added.
        if (speechJob?.isActive == true) speechJob?.cancel()
        AccountService.getInstance().userInfoData.removeObserver(mObserverUserInfo)
        AiService.getInstance().stateData.removeObserver(aiStateObserver)
    }

    /**
     * 重置语音输入控件状态以进行空闲状态
     */
    fun showIdleVoiceState() {
        // In the idle state, the prompt text and mic icon show and the progress bar hides. The
        // close icon becomes invisible, still keeping its layout space, and stops taking touches.
        binding.tvVoice.text = context.getString(R.string.click_to_start_recognition)
        binding.ivVoice.setVisible(true)
        binding.pbVoice.setVisible(false)
        binding.ivCloseVoice.setInteractive(false)
        binding.ivCloseVoice.visibility = View.INVISIBLE
    }

    /**
     * 设置播报内容
     */
    private fun setSpeechContent(content: String) {
        // A new caption cancels any one that is still typing, so only the latest content is
        // animated.
        if (speechJob?.isActive == true) speechJob?.cancel()
        speechJob = lifecycleScope.launch {
            binding.mtSpeech.visibility = View.VISIBLE
            binding.llVoice.visibility = View.GONE
            // The width grows with short text: 5 characters give 8 ems and 20 give 23. Anything
            // longer than 20 characters is fixed at 21 ems.
            binding.mtSpeech.minEms = if (content.length <= 20) content.length + 3 else 21
            val contentStringBuilder = StringBuilder()
            content.forEach {
                // One character appears every 250ms, so an 8-character caption takes 2 seconds to
                // type out.
                delay(250L)
                contentStringBuilder.append(it)
                binding.mtSpeech.text = contentStringBuilder
            }
            // The full caption is held for 2 seconds, then cleared and hidden, and the voice pill
            // is shown again.
            delay(2000L)
            binding.mtSpeech.text = ""
            binding.mtSpeech.visibility = View.GONE
            binding.llVoice.visibility = View.VISIBLE
        }
    }
}
