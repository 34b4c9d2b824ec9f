/*
 * Hosts a Live2D model inside a web view as a home-screen widget element, with a voice-chat button
 * and navigation to the model store and pay pages. On attach it wires the click handlers, observes
 * the AI service state, the AI command flow, a countdown LiveData and the current widget flow. On
 * detach it cancels the widget collection and removes both LiveData observers. The page's JSBridge
 * gets the model config from the fetched widget first. If no widget has arrived yet, it gets the
 * theme's webview_config_json parsed in setThemePlugin, sent when the bridge is ready or after a
 * 500 ms wait. The voiceActive flag, switched by setVoiceState, gates both the AI state handling
 * and the playback of server commands.
 */
package com.drarotia.launcher.theme.component.widget.live2d

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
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
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.oneplusx.live2d.Live2dWidget
import com.drarotia.launcher.oneplusx.live2d.Live2dWidgetFetcherModel
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementLive2d4501Binding
import com.drarotia.launcher.u_tab_pro.widget.live2d.Live2dTool
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager
import com.drarotia.launcher.u_tab_pro.widget.voice.stopTalkToAi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Live2d4x5x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Theme style parsed by setThemePlugin. It is null when there is no plugin, the content is
     * blank or the JSON is malformed. It drives styling and the fallback model config.
     */
    var sourceBean: ElementSourceBean? = null
    /**
     * Last value from currentWidget. When it is non-null, its config takes precedence over the
     * sourceBean fallback in onJsBridgeReady and in the delayed fallback.
     */
    var widget: Live2dWidget? = null

    internal val binding = LayoutInitThemeElementLive2d4501Binding.inflate(LayoutInflater.from(context), this, true)
    private val audioManager by lazy { LIve2dAudioManager(context) }
    /**
     * Maps AI states to the title text, but only while a voice session is active. Any state not
     * listed below ends the session through setVoiceState(false), which restores the voice icon
     * and hides the progress bar.
     */
    private val aiStateObserver by lazy {
        Observer<AiState> { value ->
            if (!voiceActive) return@Observer
            when (value) {
                AiState.SpeedBegin, AiState.AiReadBegin -> {
                    // Posted so the title change runs on the view's message queue rather than
                    // inline in the observer.
                    post {
                        binding.tvTitle.text = context.getString(R.string.live2d_4_5_01_speak)
                    }
                }
                AiState.RecognizeBegin, is AiState.RecognizeIng -> {
                    post {
                        binding.tvTitle.text = context.getString(R.string.live2d_4_5_01_listening)
                    }
                }
                AiState.RecognizeFailed -> {
                    // A failed recognition is no technical error: it keeps the session open and
                    // only shows the sleep title.
                    post {
                        binding.tvTitle.text = context.getString(R.string.live2d_4_5_01_sleep)
                    }
                }
                else -> {
                    setVoiceState(false)
                }
            }
        }
    }
    private var job: Job? = null
    /**
     * Rebuilds the greeting on each update so the time-of-day period stays current. A null or
     * empty countdown gives a single line; otherwise the countdown goes on a second line under the
     * greeting.
     */
    private val timeLiveDateObserver by lazy {
        Observer<String?> { countDown ->
            val greeting = "Hi ${Utils.getTimePeriodGreeting(System.currentTimeMillis())}"
            binding.tvTitle.text = if (countDown.isNullOrEmpty()) greeting else "$greeting\n$countDown"
        }
    }
    /**
     * True only between setVoiceState(true) and setVoiceState(false). Both the state observer and
     * the command collector return early while it is false.
     */
    internal var voiceActive = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Initial title, shown before the countdown observer delivers its first value.
        binding.tvTitle.text = "Hi ${Utils.getTimePeriodGreeting(System.currentTimeMillis())}"
        binding.ivShop.setOnClickListener {
            // Taps that isThrottled(500L) rejects do nothing.
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2(this, "drarotia://launcher/live2d/store")
        }
        binding.ivVoice.setOnClickListener {
            // Taps are also ignored while AiVoiceManager reports speaking, which
            // setVoiceState(true) sets through setSpeaking.
            if (isThrottled(500L) || (AiVoiceManager.speakingState.value == true)) return@setOnClickListener
            // Any ongoing AI talk and local audio playback are stopped before the permission
            // request, so a new recognition does not overlap the old output.
            stopTalkToAi()
            audioManager.stopPlay()
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(object : PermissionUtils.SingleCallback {
                    override fun callback(
                        isAllGranted: Boolean,
                        granted: MutableList<String?>,
                        deniedForever: MutableList<String?>,
                        denied: MutableList<String?>
                    ) {
                        if (isAllGranted) {
                            // The session is marked active only if recognition was started here.
                            // If the service is already recognizing, voiceActive stays unchanged.
                            if (!AiService.getInstance().isRecognizing()) {
                                AiService.getInstance().recognize(context)
                                setVoiceState(true)
                            }
                        } else {
                            ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                        }
                    }
                })
                .request()
        }

        // Observed with this element as the lifecycle owner, and removed explicitly again in
        // onDetachedFromWindow.
        AiService.getInstance().stateData.observe(this, aiStateObserver)

        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and restarts
        // collection when it returns to that state.
        lifecycleScope.launch {
            AiService.getInstance().commandSharedFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { unified ->
                    if (!voiceActive) return@collect
                    // Commands from the LOCAL source are skipped, so only other sources can
                    // trigger playback.
                    if (unified.source == CommandSource.LOCAL) return@collect
                    unified.serverCommand?.let { aiBotCommand ->
                        when {
                            // SpeechOutput plays its audio URL. ControlApp plays only when its
                            // command data carries audio. Every other command type is ignored.
                            aiBotCommand.type == Ai.AIBotCmdType.SpeechOutput && aiBotCommand.audioData != null -> {
                                audioManager.playAudioFromUrl(aiBotCommand.audioData.audioUrl)
                            }

                            aiBotCommand.type == Ai.AIBotCmdType.ControlApp && aiBotCommand.cmdData != null -> {
                                aiBotCommand.cmdData.audioData?.let {
                                    audioManager.playAudioFromUrl(aiBotCommand.cmdData.audioData.audioUrl)
                                }
                            }
                        }
                    }
                }
        }

        Live2dTool.countDownState.observe(this, timeLiveDateObserver)

        binding.webView.apply {
            loadUrlWithTimestamp("https://cards.example/live2d-card/")
            // Once the bridge is ready, a fetched widget wins and also starts the trial through
            // Live2dTool. Otherwise the theme's webview_config_json is serialized and sent. With
            // neither present, no config is sent.
            onJsBridgeReady = {
                widget?.let { w ->
                    evaluateJavascript("window.JSBridge.setModelConfig(${toJsStringLiteral(w.configJson)})", null)
                    Live2dTool.startTryUse(w, this@Live2d4x5x01Element)
                }?: sourceBean?.let {
                    it.webview_config_json?.let {
                        val json = GsonUtils.toJson(it)
                        val js = "window.JSBridge.setModelConfig(${toJsStringLiteral(json)})"
                        evaluateJavascript(js, null)
                    }
                }
            }
            // Parses the current config JSON into a Live2dDetail proto and opens the pay route
            // with it as a serializable extra. A missing config or any parse exception returns
            // silently without navigating.
            onClickTry = onClickTry@{
                val currentConfigJson = Live2dWidgetFetcherModel.getCurrentConfigJson()?: return@onClickTry
                try {
                    val live2d = Live2D.Live2dDetail.newBuilder().also {
                        JsonFormat.parser().merge(currentConfigJson, it)
                    }.build()?: return@onClickTry
                    navigationV2(this, "drarotia://launcher/live2d/pay", Bundle().apply {
                        putSerializable("live2d_detail", live2d)
                    })
                } catch (_: Exception) {
                }
            }
        }

        // Kept in job so onDetachedFromWindow can cancel this collection. initSelf completes
        // before collection starts. Each emitted widget is stored, pushed to the page and starts a
        // trial. Without a view tree lifecycle owner, job stays null and nothing is collected.
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            Live2dWidgetFetcherModel.initSelf()
            Live2dWidgetFetcherModel.currentWidget.collectLatest {
                widget = it
                binding.webView.evaluateJavascript("window.JSBridge.setModelConfig(${toJsStringLiteral(it.configJson)})", null)
                Live2dTool.startTryUse(it, this@Live2d4x5x01Element)
            }
        }
        // Fallback after 500 ms: if no widget has arrived by then, the theme config is pushed.
        // This can send the same config again after onJsBridgeReady has already sent it.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            delay(500)
            if (widget == null) {
                sourceBean?.let {
                    it.webview_config_json?.let {
                        val json = GsonUtils.toJson(it)
                        val js = "window.JSBridge.setModelConfig(${toJsStringLiteral(json)})"
                        binding.webView.evaluateJavascript(js, null)
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the widget collector stops while the view is still attached.
        job?.cancel()
        AiService.getInstance().stateData.removeObserver(aiStateObserver)
        Live2dTool.countDownState.removeObserver(timeLiveDateObserver)
        super.onDetachedFromWindow()
    }

    /**
     * A null plugin, null or blank content, or a JsonSyntaxException all leave sourceBean null.
     * Every style below then falls back to its default color or error drawable.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        sourceBean = userThemePlugin?.resourceStyleContent?.let {
            if (it.isBlank()) null
            else try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>(){}.type)
            } catch (_: JsonSyntaxException) {
                null
            }
        }
        // Title
        with(WidgetUtil) {
            binding.tvTitle.loadFont(arrayListOf(binding.tvTitle, binding.tvVoiceAction), sourceBean?.fontStyle)
        }
        WidgetUtil.applyTextColor(binding.tvTitle, sourceBean?.fontColor01, Colors.colorWhite01)
        WidgetUtil.applyTextColor(binding.tvVoiceAction, sourceBean?.fontColor02, Colors.colorWhite01_60)
        // The error drawable is shown when loading the theme image fails.
        binding.ivBg.load(sourceBean?.componentBackGround) { error(R.drawable.shape_re_r16_solid_black15) }
        binding.ivShop.load(sourceBean?.icon) { error(R.drawable.svg_icon_live2d_shop) }
        binding.ivVoice.load(sourceBean?.voice_icon) { error(R.drawable.svg_icon_live2d_bottom_voice) }
        WidgetUtil.applyProgressGradient(binding.pbVoiceAction, sourceBean?.loading01Color, Colors.colorWhite01)
    }

    /**
     * Converts value with toString and Gson-encodes it as a JSON string, so quotes and backslashes
     * are escaped for the JavaScript call. For example, {"a":1} becomes "{\"a\":1}", and a null
     * value becomes the literal "null" in quotes.
     */
    private fun toJsStringLiteral(value: Any?): String = Gson().toJson(value.toString())

    /**
     * The flag and the speaking state change immediately, while the UI change is posted. Starting
     * dims the voice icon to alpha 0.6 and shows the progress bar; stopping restores alpha 1 and
     * hides the bar.
     */
    internal fun setVoiceState(start: Boolean) {
        voiceActive = start
        AiVoiceManager.setSpeaking(start)
        post {
            if (start) {
                binding.ivVoice.alpha = 0.6f
                binding.pbVoiceAction.visibility = VISIBLE
            } else {
                binding.ivVoice.alpha = 1f
                binding.pbVoiceAction.visibility = GONE
            }
        }
    }
}
