/*
 * Runs a widget element with two halves, a voice assistant and a DeepSeek chat; starting one half
 * resets the other's views and moves the layout root to its start (voice) or end (DeepSeek) state.
 * Taps start sessions through the shared AI helpers. Callbacks from AiService's state and command
 * flow and from the SSE and speech listeners go through setVoiceState or setDeepSeekState, which
 * set the shared flags at once and post the view changes. voiceActive gates the AiState observer
 * and the command collector, and isAtStart records the current layout state. Observers are added
 * on attach and removed on detach; setThemePlugin restyles texts, icons, bars, line and background
 * from a JSON style bean.
 */
package com.drarotia.launcher.theme.component.widget.voice

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Ai
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setInvisible
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.navigator.NavigatorDismissListener
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementVoiceChat5102Binding
import com.drarotia.launcher.theme.component.databinding.LayoutPopupWindowDeepSeekDetailBinding
import com.drarotia.launcher.theme.component.drive.FloatMapManager
import com.drarotia.launcher.themes.shadow.service.speech.PluginSpeechRecognitionListener
import com.drarotia.launcher.themes.shadow.service.sse.PluginSSEConnectListener
import com.drarotia.launcher.u_tab_pro.widget.voice.AiVoiceManager
import com.drarotia.launcher.u_tab_pro.widget.voice.stopTalkToAi
import com.drarotia.launcher.u_tab_pro.widget.voice.talkToAi
import io.noties.markwon.Markwon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("RestrictedApi")
class VoiceChat5x1x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set by both setVoiceState and setDeepSeekState and cleared in onConnected; while false,
     * AiState changes and server commands are ignored.
     */
    internal var voiceActive = false
    /**
     * Written only by updateDeepSeekState, so it changes one UI-thread post after setDeepSeekState
     * is called; a tap on tv_deep_seek while it is true opens the detail popup instead of a new
     * session.
     */
    internal var deepSeekActive = false
    /**
     * Inflating with attachToParent true adds the layout as this element's child on first access,
     * so any member that touches mBinding triggers the inflate.
     */
    internal val mBinding by lazy {
        LayoutInitThemeElementVoiceChat5102Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private val audioManager by lazy {
        LIve2dAudioManager(context)
    }

    /**
     * Posts to tvVoice so the text is changed on the UI thread whatever thread delivers the state.
     * Failure and both end states restore the prompt text, and RecognizeEnd shows the recognized
     * text.
     */
    private val mAiStateStateObserver by lazy {
        Observer<AiState> {
            if (it == null) return@Observer
            if (!voiceActive) return@Observer
            when (it) {
                AiState.RecognizeFailed, AiState.SpeedEnd, AiState.AiReadEnd -> {
                    mBinding.tvVoice.post {
                        mBinding.tvVoice.text = context.getString(R.string.click_to_start_conversation)
                    }
                }

                is AiState.RecognizeEnd -> {
                    mBinding.tvVoice.post {
                        mBinding.tvVoice.text = it.text
                    }
                }
                else -> {}
            }
        }
    }

    private var detailPopup: PopupWindow? = null
    /**
     * Cleared each time the popup is built and set when updateDeepSeekState(true) runs.
     */
    internal var detailPopupReady = false

    /**
     * Builds a full-window, focusable popup for the DeepSeek detail and keeps it in detailPopup,
     * so updateDeepSeekState(false) can dismiss it later.
     */
    internal fun showDeepSeekDetailPopup(anchorView: ViewGroup) {
        detailPopupReady = false
        val popupBinding = LayoutPopupWindowDeepSeekDetailBinding.inflate(LayoutInflater.from(anchorView.context))
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        // Flag choice, traced: neither switch on applies sticky immersive with hidden navigation
        // and fullscreen; status switch on with navbar off applies sticky immersive and hidden
        // navigation; navbar switch on applies no flags.
        if (UISwitch.fullScreenStatusSwitch || UISwitch.fullScreenNavBarSwitch){
            if (!UISwitch.fullScreenNavBarSwitch){
                popupWindow.contentView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }else{
            popupWindow.contentView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        // The speak view's close callback is the popup's only shown dismiss path besides
        // updateDeepSeekState(false).
        popupBinding.deepSeekSpeakView.setCloseCallBack{
            popupWindow.dismiss()
        }
        popupWindow.setOnDismissListener(NavigatorDismissListener(2))
        // Before the popup shows, the float map is switched off and removeFloatLyric is called, so
        // neither floating view is left above it.
        FloatMapManager.setShowFloatMap(false)
        androidx.media3.container.ServiceShortcuts.removeFloatLyric(FloatLyricWindow.Companion)
        popupWindow.showAtLocation(anchorView, Gravity.CENTER_HORIZONTAL, 0, 0)
        detailPopup = popupWindow
    }

    /**
     * Runs on the UI thread through setDeepSeekState's post. Inactive shows the default icon;
     * active shows the loading icon and bar. The end icon is always hidden, and the close icon
     * uses setInvisible, so it keeps its space.
     */
    fun updateDeepSeekState(active: Boolean) {
        deepSeekActive = active
        mBinding.ivDeepSeekDefault.setVisible(!active)
        mBinding.ivDeepSeekLoading.setVisible(active)
        mBinding.pbDeepSeekAction.setVisible(active)
        mBinding.ivDeepSeekEnd.setVisible(false)
        mBinding.ivDeepSeekClose.setInvisible(!active)
        mBinding.tvDeepSeek.text = context.getString(if (active) R.string.listening_now else R.string.click_to_start_conversation)
        // Activating DeepSeek moves the root from start to end over 500 ms, only if it is still at
        // start, then restores the voice half to idle.
        if (active) {
            detailPopupReady = true
            if (isAtStart) {
                mBinding.root.setTransition(R.id.start, R.id.end)
                mBinding.root.transitionToState(R.id.end, 500.toInt())
            }
            mBinding.tvVoice.text = context.getString(R.string.click_to_start_conversation)
            mBinding.ivVoiceDefault.setVisible(true)
            mBinding.pbAiAction.setVisible(false)
            mBinding.ivAiClose.setVisible(false)
            isAtStart = false
        } else {
            // Deactivating only closes a popup that is still showing, so a null or dismissed popup
            // is left alone.
            detailPopup?.let { popup ->
                if (popup.isShowing) {
                    popup.dismiss()
                }
            }
        }
    }

    /**
     * Mirror of updateDeepSeekState for the voice half. It leaves voiceActive alone, and on
     * deactivation it changes neither the layout state nor the DeepSeek half.
     */
    fun updateVoiceState(active: Boolean) {
        val root = mBinding.root
        mBinding.ivVoiceDefault.setVisible(!active)
        mBinding.tvVoice.text = context.getString(if (active) R.string.listening_now else R.string.click_to_start_conversation)
        mBinding.pbAiAction.setVisible(active)
        mBinding.ivAiClose.setVisible(active)
        // Activating voice moves the root from end back to start (500 ms) when needed and restores
        // every DeepSeek view to idle, including a visible close icon.
        if (active) {
            if (!isAtStart) {
                root.setTransition(R.id.end, R.id.start)
                root.transitionToState(R.id.start, 500.toInt())
            }
            mBinding.ivDeepSeekDefault.setVisible(true)
            mBinding.ivDeepSeekLoading.setVisible(false)
            mBinding.pbDeepSeekAction.setVisible(false)
            mBinding.ivDeepSeekEnd.setVisible(false)
            mBinding.tvDeepSeek.text = context.getString(R.string.click_to_start_conversation)
            mBinding.ivDeepSeekClose.setVisible(false)
            isAtStart = true
        }
    }

    /**
     * Writes voiceActive rather than deepSeekActive. The speaking flag changes at once, and the
     * view update is queued with post so listener callbacks may call it from any thread.
     */
    private fun setDeepSeekState(active: Boolean) {
        voiceActive = active
        AiVoiceManager.setSpeaking(active)
        post { updateDeepSeekState(active) }
    }

    /**
     * Same pattern for the voice half: flags now, views on the UI thread later.
     */
    fun setVoiceState(active: Boolean) {
        voiceActive = active
        AiVoiceManager.setSpeaking(active)
        post { updateVoiceState(active) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new voice session is refused while speakingState is true. Otherwise the current AI
        // talk and audio playback are stopped before the microphone permission group is requested.
        setOnClickListeners(mBinding.ivVoiceDefault, mBinding.tvVoice) {
            if (AiVoiceManager.speakingState.value == true) return@setOnClickListeners
            stopTalkToAi()
            audioManager.stopPlay()
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(androidx.constraintlayout.core.state.RecordPermissionCallback(this@VoiceChat5x1x02Element, 24))
                .request()
        }

        mBinding.ivAiClose.setOnClickListener {
            // Taps within 500 ms of a previous one are dropped, so stopRecognize and the state
            // reset are not repeated.
            if (isThrottled(500L)) return@setOnClickListener
            AiService.getInstance().stopRecognize()
            setVoiceState(false)
        }

        // Passing this as owner ties the observer to the element's lifecycle; onDetachedFromWindow
        // removes it explicitly.
        AiService.getInstance().stateData.observe(this, mAiStateStateObserver)

        // 观察命令流数据
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // Collection runs only while the element's lifecycle is at least STARTED. Only
            // non-LOCAL commands with a serverCommand are handled: SpeechOutput plays its audio
            // URL, and ControlApp plays the URL nested in cmdData, if present.
            AiService.getInstance().commandSharedFlow
                .flowWithLifecycle(this@VoiceChat5x1x02Element.lifecycle, Lifecycle.State.STARTED)
                .collect { command ->
                    if (!voiceActive) return@collect
                    if (command.source != CommandSource.LOCAL) {
                        val serverCommand = command.serverCommand ?: return@collect
                        if (serverCommand.type == Ai.AIBotCmdType.SpeechOutput) {
                            serverCommand.audioData?.let {
                                audioManager.playAudioFromUrl(it.audioUrl)
                            }
                        } else if (serverCommand.type == Ai.AIBotCmdType.ControlApp) {
                            serverCommand.cmdData?.let {cmdData->
                                cmdData.audioData?.let {
                                    audioManager.playAudioFromUrl(it.audioUrl)
                                }
                            }
                        }
                    }
                }
        }

        setOnClickListeners(mBinding.ivDeepSeekDefault, mBinding.tvDeepSeek) {
            // A tap on the text while DeepSeek is active opens the popup anchored on the text's
            // parent and starts nothing; a tap on the icon always goes on to start a session.
            if (it.id == R.id.tv_deep_seek && deepSeekActive) {
                (mBinding.tvDeepSeek.parent as? ViewGroup)?.also { parent -> showDeepSeekDetailPopup(parent) }
                return@setOnClickListeners
            }
            if (AiVoiceManager.speakingState.value == true) return@setOnClickListeners
            // Audio focus is requested and any running AI talk stopped, then there is a 100 ms
            // pause before the streaming chat request opens.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                AudioFocusHelper(context).requestAudioFocus()
                stopTalkToAi()
                delay(100)

                val sb = StringBuilder()
                talkToAi(context, "/ai/bot/chat/stream", true, object :
                    PluginSSEConnectListener.Stub() {
                    override fun onOpen() {
                        // Clearing here limits the error text gathered in sb to the current
                        // connection.
                        sb.clear()
                    }

                    override fun onConnected() {
                        // Once connected, voice result handling is switched off, so the AiState
                        // observer and command collector stop reacting.
                        voiceActive = false
                        AiVoiceManager.setSpeaking(false)
                    }

                    override fun onClose() {
                        setDeepSeekState(false)
                    }

                    override fun onMessage(message: String?) {
                        setDeepSeekState(false)
                        // A reset-cancel message still clears the state, but no text is dispatched
                        // for it.
                        if (message == "stream was reset: CANCEL") return
                        // LyricDispatchRunnable is posted, so it runs on the UI thread with this
                        // element and the message.
                        post(LyricDispatchRunnable(this@VoiceChat5x1x02Element, message, 5))
                    }


                    override fun onError(error: String?) {
                        // Errors accumulate, for example "a" then "b" publishes "ab", and the
                        // content observer then shows the answer text.
                        AiVoiceManager.setContent(sb.append(error).toString())
                    }
                }, object :
                    PluginSpeechRecognitionListener.Stub() {
                    override fun onResult(result: String?) {
                        // A final result ends the listening state, and so does an empty partial
                        // result.
                        setDeepSeekState(false)
                    }

                    override fun onPartialResult(partial: String?) {
                        if (partial.isNullOrEmpty()) setDeepSeekState(false)

                    }

                    override fun onEnd() {
                        // The end of speech input switches DeepSeek into its active (loading)
                        // state, which also moves the layout to end.
                        setDeepSeekState(true)
                    }

                    override fun requestPermission() {

                    }
                })
            }
        }

        mBinding.ivDeepSeekClose.setOnClickListener {
            // Throttled like the voice close. Setting empty content drives the content observer to
            // its empty-content branch, and the close icon is hidden at once.
            if (isThrottled(500L)) return@setOnClickListener
            stopTalkToAi()
            setDeepSeekState(false)
            AiVoiceManager.setContent("")
            mBinding.ivDeepSeekClose.hide()
        }
        AiVoiceManager.contentState.observe(this, mDeepSeekContentStateObserver)
    }

    /**
     * 观察者
     */
    private val mDeepSeekContentStateObserver by lazy {
        // Empty content shows the progress bar with the thinking text; any other content hides it
        // and shows the answer prompt.
        Observer<String> { content ->
            if (content.isEmpty()) {
                mBinding.pbDeepSeekAction.setVisible(true)
                mBinding.tvDeepSeek.text = context.getString(R.string.loading_thinking)
            } else {
                mBinding.pbDeepSeekAction.setVisible(false)
                mBinding.tvDeepSeek.text = context.getString(R.string.sprint_to_answer)
            }
        }
    }

    internal val markwon = Markwon.create(context)

    /**
     * Stops recognition and AI talk and removes both observers, so a detached element receives no
     * more AiState or content updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AiService.getInstance().stopRecognize()
        stopTalkToAi()
        AiService.getInstance().stateData.removeObserver(mAiStateStateObserver)
        AiVoiceManager.contentState.removeObserver(mDeepSeekContentStateObserver)

    }

    /**
     * Starts true because the layout is taken to begin at its start (voice) state; only the two
     * update methods flip it.
     */
    private var isAtStart = true

    /**
     * A null plugin, blank content or malformed JSON gives a null bean, so every element below
     * falls back to its default font, color or drawable.
     */
    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        val sourceBean: ElementSourceBean? = themePlugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        with(WidgetUtil) {
            // One font setting from the bean is applied to both text views.
            mBinding.tvVoice.loadFont(arrayListOf(mBinding.tvVoice, mBinding.tvDeepSeek), sourceBean?.fontStyle)
        }
        WidgetUtil.applyTextColor(mBinding.tvVoice, sourceBean?.fontColor02, Colors.colorWhite01_60)
        WidgetUtil.applyTextColor(mBinding.tvDeepSeek, sourceBean?.fontColor02, Colors.colorWhite01_60)
        // The line color is used only when it parses; an absent or unparsable value falls back to
        // the resolved default.
        mBinding.vLine.setBackgroundColor(sourceBean?.lineColor?.let { it.parseColorOrNull() } ?: context.resolveColor(Colors.colorWhite01_20))
        // Each image load names an error drawable, which is shown when the bean has no URL or the
        // load fails.
        mBinding.ivBg.load(sourceBean?.componentBackGround) { error(R.drawable.shape_re_r16_solid_black15) }
        mBinding.ivVoiceDefault.load(sourceBean?.voice) { error(R.drawable.svg_icon_voice_chat_voice_2) }
        WidgetUtil.applyProgressGradient(mBinding.pbAiAction, sourceBean?.loading01Color, Colors.colorWhite01)
        mBinding.ivAiClose.load(sourceBean?.close01) { error(R.drawable.svg_icon_voice_chat_close_2) }
        mBinding.ivDeepSeekDefault.load(sourceBean?.deepseekVoice) { error(R.drawable.svg_icon_voice_chat_dp_default_2) }
        mBinding.ivDeepSeekLoading.load(sourceBean?.dp01) { error(R.drawable.svg_icon_voice_chat_dp_loading_2) }
        WidgetUtil.applyProgressGradient(mBinding.pbDeepSeekAction, sourceBean?.loading02Color, Colors.colorWhite01)
        mBinding.ivDeepSeekEnd.load(sourceBean?.dp02) { error(R.drawable.svg_icon_voice_chat_dp_end) }
        mBinding.ivDeepSeekClose.load(sourceBean?.close02) { error(R.drawable.svg_icon_voice_chat_close_2) }

    }


}
