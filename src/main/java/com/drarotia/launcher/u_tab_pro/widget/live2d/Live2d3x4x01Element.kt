/*
 * Hosts a Live2D model in a web view with a time-of-day greeting, a store shortcut and a
 * microphone button for talking to the AI service. On attach it wires the click listeners,
 * observes the AI state and countdown LiveData, and collects AI commands so that spoken replies
 * are played while voice mode is on. The model config reaches the page's JS bridge from one of two
 * sources: the widget emitted by Live2dWidgetFetcherModel, or, if none has arrived 500 ms after
 * attach, the ElementSourceBean parsed in setThemePlugin. On detach it removes the two observers
 * and cancels the widget collect job, and it pauses or resumes the web view as window visibility
 * changes.
 */
package com.drarotia.launcher.u_tab_pro.widget.live2d

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.google.protobuf.util.JsonFormat
import com.sf.base.Ai
import com.sf.base.Live2D
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementLive2d3401Binding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.live2d.theme.widget.ObserverDispatcher
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.theme.component.widget.live2d.WidgetUpdateObserver
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager
import com.drarotia.launcher.u_tab_pro.widget.voice.stopTalkToAi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The element is itself used as the LifecycleOwner for the LiveData observers and the command
 * collection, so those follow this view's lifecycle rather than the hosting screen's.
 */
class Live2d3x4x01Element(context: Context, attrs: AttributeSet? = null) :
    AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this element
     * when it is constructed.
     */
    internal val viewBinding = LayoutUTabProElementLive2d3401Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Parsed theme style. It is null when no plugin was set, the content is blank or the JSON is
     * malformed. It supplies the fallback images, fonts, colors and model config.
     */
    private var elementSource: ElementSourceBean? = null
    /**
     * Holds the latest widget emitted by the fetcher. It stays null until the first emission, and
     * that null is what sends onJsBridgeReady and the delayed check to the elementSource fallback.
     */
    private var live2dWidget: Live2dWidget? = null
    private var widgetCollectJob: Job? = null
    /**
     * Server audio in the command collector is played only while this is true. It is changed
     * through setVoiceState.
     */
    internal var voiceActive = false
    /**
     * Lazy, so the player is created only on first use, either by a voice tap or by an incoming
     * command.
     */
    private val audioManager by lazy {
        LIve2dAudioManager(context)
    }

    /**
     * Held in a field so that onDetachedFromWindow removes the same instance that
     * onAttachedToWindow registered.
     */
    private val aiStateObserver: Observer<Any?> by lazy {
        WidgetUpdateObserver(this, context, 4)
    }

    private val timeLiveDateObserver: Observer<Any?> by lazy {
        ObserverDispatcher(this, 25)
    }

    /** Escapes a value for use inside a single-quoted JS string literal. */
    private fun escapeJs(value: String?): String? =
        value?.replace("\\", "\\\\")
            ?.replace("'", "\\'")
            ?.replace("\n", "\\n")
            ?.replace("\r", "\\r")

    /**
     * Stores the flag and mirrors it to AiVoiceManager right away, on the calling thread. The icon
     * swap is posted so it runs on the view's message queue, and it fades between the default
     * voice icon and the progress indicator over a 300 ms auto transition.
     */
    fun setVoiceState(start: Boolean) {
        voiceActive = start
        AiVoiceManager.setSpeaking(start)
        post {
            val transition = AutoTransition()
            transition.duration = 300L
            TransitionManager.beginDelayedTransition(this@Live2d3x4x01Element, transition)
            with(viewBinding) {
                pbVoiceAction.isVisible = start
                ivVoiceDefault.isVisible = !start
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Computed once per attach, so the greeting only changes when the element is attached
        // again.
        val timePeriodGreeting = Utils.getTimePeriodGreeting(System.currentTimeMillis())
        with(viewBinding) {
            tvTitle.text = "Hi $timePeriodGreeting"
            ivShop.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                this@Live2d3x4x01Element.navigationV2(
                    "drarotia://launcher/live2d/store"
                )
            }
            //添加录音
            ivVoiceDefault.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // Blocks new taps while AiVoiceManager reports speaking. setVoiceState(true) sets
                // that state, so only one recording session can start at a time.
                if (AiVoiceManager.speakingState.value == true) return@setOnClickListener
                // Stops any ongoing AI talk and queued playback before the microphone is
                // requested, so an old reply does not play over the new recording.
                stopTalkToAi()
                //清除播放的音频列表
                audioManager.stopPlay()
                PermissionUtils.permissionGroup(PermissionConstants.MICROPHONE).callback(
                    object : PermissionUtils.SingleCallback {
                        override fun callback(
                            isAllGranted: Boolean,
                            granted: List<String?>,
                            deniedForever: List<String?>,
                            denied: List<String?>
                        ) {
                            if (isAllGranted) {
                                val aiService = AiService.getInstance()
                                // Voice mode is switched on only when a new recognition actually
                                // starts. A denied permission shows a toast instead, and a busy
                                // service leaves the state unchanged.
                                if (!aiService.isRecognizing()) {
                                    aiService.recognize(context)
                                    setVoiceState(true)
                                }
                            } else {
                                ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                            }
                        }
                    }).request()

            }
            //监听ai方法的回调
            AiService.getInstance().stateData.observe(this@Live2d3x4x01Element, aiStateObserver)

            // Collection runs only while the lifecycle is at least STARTED and restarts when it
            // returns there. Commands from the LOCAL source are skipped. A SpeechOutput command
            // plays its own audio URL, while a ControlApp command plays the audio nested in its
            // cmdData; any other type plays nothing.
            lifecycleScope.launch {
                AiService.getInstance().commandSharedFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect { cmd ->
                        if (!voiceActive) return@collect
                        if (cmd.source == CommandSource.LOCAL) return@collect
                        cmd.serverCommand?.let {
                            if (it.type == Ai.AIBotCmdType.SpeechOutput) {
                                it.audioData?.let {
                                    audioManager.playAudioFromUrl(it.audioUrl)
                                }
                            } else if (it.type == Ai.AIBotCmdType.ControlApp) {
                                it.cmdData?.audioData?.let {
                                    audioManager.playAudioFromUrl(it.audioUrl)
                                }
                            }
                        }
                    }
            }
            // The countdown LiveData is bound to this element's lifecycle and is removed again on
            // detach.
            Live2dTool.countDownState.observe(this@Live2d3x4x01Element, timeLiveDateObserver)

            with(webView) {
                // The page starts loading before any config is known. The config is sent once the
                // page reports that its bridge is ready.
                loadUrlWithTimestamp("https://live2d-host.example/live2d-card/")
                // Sends the config again when the bridge becomes ready, so a config obtained
                // earlier still reaches the page. The fetched widget wins and also starts try-use.
                // Without a widget, the theme's webview_config_json is serialized with Gson,
                // escaped and sent.
                onJsBridgeReady = {
                    live2dWidget?.let { live2dWidget ->
                        webView.evaluateJavascript(
                            "window.JSBridge.setModelConfig('${escapeJs(live2dWidget.configJson)}')",
                            null
                        )
                        Live2dTool.startTryUse(live2dWidget, this@Live2d3x4x01Element)
                    } ?: kotlin.run {
                        elementSource?.webview_config_json?.let {
                            webView.evaluateJavascript(
                                "window.JSBridge.setModelConfig('${
                                    escapeJs(GsonUtils.toJson(it))
                                }')",
                                null
                            )
                        }
                    }
                }
                // Parses the fetcher's current config JSON into a Live2dDetail protobuf and opens
                // the pay route with it under "live2d_detail". When there is no config or parsing
                // throws, no navigation happens.
                onClickTry = {
                    val currentConfigJson = Live2dWidgetFetcherModel.getCurrentConfigJson()
                    currentConfigJson?.let { config ->
                        try {
                            Live2D.Live2dDetail.newBuilder().apply {
                                JsonFormat.parser().merge(config, this)
                            }.build()?.let { detail ->
                                val bundle = Bundle()
                                bundle.putSerializable("live2d_detail", detail)
                                webView.navigationV2(
                                    "drarotia://launcher/live2d/pay", bundle
                                )
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }

        // Cancels any earlier collector so that repeated attaches do not leave two collectors
        // writing to the same views.
        widgetCollectJob?.cancel()
        // Uses the hosting view-tree lifecycle owner. If there is none, no collection starts and
        // the job stays null.
        widgetCollectJob = this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            Live2dWidgetFetcherModel.initSelf()
            // Each emission replaces live2dWidget, reloads the three images with bundled drawables
            // as error fallbacks, pushes the escaped config to the page and restarts try-use.
            // collectLatest cancels handling of an older widget if a newer one arrives.
            Live2dWidgetFetcherModel.currentWidget.collectLatest { widget ->
                this@Live2d3x4x01Element.live2dWidget = widget
                with(viewBinding) {
                    ivBg.load(widget.cardBackgroundUrl) {
                        error(R.drawable.shape_rectangle_r16_black_30)
                    }
                    ivBottomBg.load(widget.arcBackgroundUrl) {
                        error(R.drawable.svg_icon_u_tab_pro_live2d_bottom_bg)
                    }
                    ivVoiceDefault.load(widget.voiceIconUrl) {
                        error(R.drawable.svg_icon_u_tab_pro_live2d_voice)
                    }
                    webView.evaluateJavascript(
                        "window.JSBridge.setModelConfig('${escapeJs(widget.configJson)}')",
                        null
                    )
                    Live2dTool.startTryUse(widget, this@Live2d3x4x01Element)
                }
            }
        }

        // This is the fallback path. If the fetcher emits at 200 ms, this block does nothing. If
        // it emits at 800 ms, the theme images and config are shown first and then replaced by the
        // collector. The bean may be null, in which case the loads get null URLs.
        this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(500)
            if (live2dWidget == null) {
                with(viewBinding) {
                    val bean = elementSource
                    ivBg.load(bean?.card_background_url) {
                        error(R.drawable.shape_rectangle_r16_black_30)
                    }
                    ivBottomBg.load(bean?.arc_background_url) {
                        error(R.drawable.svg_icon_u_tab_pro_live2d_bottom_bg)
                    }
                    ivVoiceDefault.load(bean?.voice_icon_url) {
                        error(R.drawable.svg_icon_u_tab_pro_live2d_voice)
                    }
                    // The config object is serialized with Gson and escaped before it is embedded
                    // in the single-quoted JS call.
                    bean?.webview_config_json?.let {
                        val data = GsonUtils.toJson(it)
                        webView.evaluateJavascript(
                            "window.JSBridge.setModelConfig('${escapeJs(data)}')",
                            null
                        )
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Removes the same observer instances that were added on attach.
        AiService.getInstance().stateData.removeObserver(aiStateObserver)
        Live2dTool.countDownState.removeObserver(timeLiveDateObserver)
        // The job is set to null as well so that the next attach starts a fresh collector.
        widgetCollectJob?.cancel()
        widgetCollectJob = null
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Keeps the web view paused while the window is not visible and resumes it when it becomes
        // visible again.
        if (visibility == VISIBLE) {
            viewBinding.webView.onResume()
        } else viewBinding.webView.onPause()
    }

    /**
     * The parsed bean is read later by onJsBridgeReady and by the 500 ms fallback, so it must be
     * set before those run for the fallback to use it. Blank or malformed content yields null,
     * which resets fonts, colors and the shop icon to their defaults.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        elementSource = userThemePlugin?.resourceStyleContent?.let {
            if (it.isBlank()) null
            else {
                try {
                    gson.fromJson<ElementSourceBean>(
                        it,
                        object : TypeToken<ElementSourceBean>() {}.type
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }
        with(viewBinding) {
            // Both text views get the loaded typeface, or Typeface.DEFAULT when none is returned.
            tvTitle.loadTypeface(elementSource?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT
                tvVoiceAction.typeface = it ?: Typeface.DEFAULT
            }
            //适配字体颜色
            tvTitle.setTextColor(
                elementSource?.fontColor01?.parseColorOrNull()
                    ?: context.getColorCompat(Colors.colorWhite01)
            )
            // A missing or unparseable fontColor02 falls back to colorWhite01_60, the dimmer
            // counterpart of the title's colorWhite01.
            tvVoiceAction.setTextColor(
                elementSource?.fontColor02?.parseColorOrNull()
                    ?: context.getColorCompat(Colors.colorWhite01_60)
            )
            //适配图标
            viewBinding.ivShop.load(elementSource?.icon) {
                // The bundled shop icon is shown when the theme icon fails to load.
                error(R.drawable.svg_icon_u_tab_pro_live2d_shop)
            }


        }
    }

}
