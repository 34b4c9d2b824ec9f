/*
 * A launcher widget that shows the user's avatar, lets the user start and stop voice recognition
 * through AiService, and shows and plays spoken replies. Click listeners set in init() ask for the
 * microphone permission and toggle recognition. The state observer in onAttachedToWindow then
 * switches the voice button between its recognizing and idle looks. Commands from non-local
 * sources that carry audio data go to setSpeechContent, which types out the text while the audio
 * manager plays the audio. speechJob is shared, so a new reply cancels the running animation, and
 * detaching cancels it too.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Ai
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.loadCircle
import com.drarotia.launcher.base.extensions.setEnabledFlag
import com.drarotia.launcher.base.extensions.setVisibleFlag
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dTheme2AiVoiceBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.oneplusx.CommandSource
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Live2dTheme2AiVoiceView(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {

    /**
     * Lazy, so the audio manager is only built on the first voice tap or the first reply.
     */
    private val audioManager by lazy { LIve2dAudioManager(context) }

    private val binding = ViewLive2dTheme2AiVoiceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the running text animation; at most one is kept, and each new reply cancels the
     * previous one.
     */
    private var speechJob: Job? = null

    override fun init() {
        binding.ivUserHead.setOnClickListener {
            // Repeated taps are dropped by isThrottled with a 500 ms window, which keeps the login
            // route from opening twice.
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/login")
        }

        binding.llVoice.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Reply audio stops before the permission request, so playback does not run on while
            // the user speaks.
            audioManager.stopPlay()
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback { isAllGranted, _, _, _ ->
                    if (!isAllGranted) {
                        ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                        return@callback
                    }

                    val service = AiService.getInstance()
                    // The button toggles: when idle it starts recognition, otherwise it stops
                    // recognition and resets the UI at once rather than waiting for a state
                    // change.
                    if (!service.isRecognizing()) {
                        service.recognize(context)
                        return@callback
                    }

                    AiService.getInstance().stopRecognize()
                    resetVoiceUi()
                }.request()
        }

        binding.ivCloseVoice.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            AiService.getInstance().stopRecognize()
            resetVoiceUi()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        AccountService.getInstance().userInfoData.observe(this) {
            binding.ivUserHead.loadCircle(it?.avatar) {
                error(R.drawable.icon_default_head_home)
            }
        }

        // RecognizeBegin shows the spinner and an enabled close button, RecognizeIng leaves the UI
        // unchanged, and every other state restores the idle look.
        AiService.getInstance().stateData.observe(this) { state ->
            when (state) {
                is AiState.RecognizeBegin -> {
                    binding.tvVoice.text = context.getString(com.drarotia.launcher.theme.component.R.string.recognizing)
                    binding.ivVoice.setVisibleFlag(false)
                    binding.pbVoice.setVisibleFlag(true)
                    binding.ivCloseVoice.setEnabledFlag(true)
                    binding.ivCloseVoice.visibility = VISIBLE
                }
                is AiState.RecognizeIng -> {
                    // the UI stays as it is while recognizing
                }
                else -> {
                    resetVoiceUi()
                }
            }
        }

        // flowWithLifecycle collects only while the view's lifecycle is at least STARTED.
        lifecycleScope.launch {
            AiService.getInstance().commandSharedFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { it ->
                    if (it.source == CommandSource.LOCAL) return@collect
                    val serverCommand = it.serverCommand ?: return@collect
                    when {
                        serverCommand.type == Ai.AIBotCmdType.SpeechOutput -> {
                            serverCommand.audioData?.let { data ->
                                setSpeechContent(data.content)
                                audioManager.playAudioFromUrl(data.audioUrl)
                            }
                        }
                        serverCommand.type == Ai.AIBotCmdType.ControlApp -> {
                            serverCommand.cmdData?.audioData?.let { data ->
                                setSpeechContent(data.content)
                                audioManager.playAudioFromUrl(data.audioUrl)
                            }
                        }
                    }
                }
        }
    }

    internal fun setSpeechContent(content: String) {
        if (speechJob?.isActive == true) speechJob?.cancel()
        speechJob = lifecycleScope.launch {
            binding.mtSpeech.visibility = VISIBLE
            binding.llVoice.visibility = GONE
            // A 5-character reply gives minEms 8. Any reply over 20 characters gets 21.
            binding.mtSpeech.minEms = if (content.length <= 20) {
                content.length + 3
            } else {
                21
            }
            // reveal the text one character at a time
            val buf = StringBuilder()
            // Each character adds 250 ms, so an 8-character reply takes 2 s to type out, then
            // stays for 2 s more before the voice button returns.
            content.forEach {
                delay(250)
                buf.append(it)
                // The builder itself is passed as the CharSequence, so the view shows everything
                // appended so far.
                binding.mtSpeech.text = buf
            }
            delay(2000)
            binding.mtSpeech.text = ""
            binding.mtSpeech.visibility = View.GONE
            binding.llVoice.visibility = VISIBLE
        }
    }

    /**
     * Idle look: the mic icon is shown, the spinner is hidden, and the close button is disabled
     * and INVISIBLE, so it keeps its layout space.
     */
    private fun resetVoiceUi() {
        binding.tvVoice.text = context.getString(R.string.click_to_start_recognition)
        binding.ivVoice.setVisibleFlag(true)
        binding.pbVoice.setVisibleFlag(false)
        binding.ivCloseVoice.setEnabledFlag(false)
        binding.ivCloseVoice.visibility = INVISIBLE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the typing partway, and the steps that hide mtSpeech and restore
        // llVoice do not run.
        if (speechJob?.isActive == true) speechJob?.cancel()
    }
}
