/*
 * A navigation bar for the Live2d theme, whose icons open launcher routes through navigationV2,
 * with every handler wrapped in a 500 ms click throttle. The air-conditioner icon opens and closes
 * an inline panel by animating its height between 32 and 300, converted with toPx. The voice entry
 * stops Live2d playback, asks for the microphone group and starts or stops AI recognition. While
 * attached, the view observes account info to show the avatar and AI state to drive a seconds
 * counter in voiceJob, which resetVoiceUi and detaching cancel.
 */
package com.drarotia.launcher.live2d.theme.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.media3.common.Player
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.loadCircle
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dNavigationBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerService
import com.drarotia.launcher.themes.shadow.service.air_conditioner.PluginAirConditionerState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Live2dNavigationView(context: Context, attributeSet: AttributeSet?) : BaseLifecycleView(context, attributeSet), Player.Listener {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as
     * soon as it is constructed.
     */
    private val binding: ViewLive2dNavigationBinding =
        ViewLive2dNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    override fun init() {
        // Unlike the other routes, the head icon passes binding.iconHead rather than this view as
        // the navigation source.
        binding.iconHead.setOnClickListener(AddNavigationItemClickListener { navigationV2(binding.iconHead, "drarotia://launcher/login") })
        binding.iconTheme.setOnClickListener(AddNavigationItemClickListener { navigationV2(this, "drarotia://launcher/theme/store") })
        binding.iconShop.setOnClickListener(AddNavigationItemClickListener { navigationV2(this, "drarotia://launcher/appstore") })
        binding.iconLightApp.setOnClickListener(AddNavigationItemClickListener { navigationV2(this, "drarotia://launcher/light/appstore") })
        binding.iconAirConditioner.setOnClickListener(AddNavigationItemClickListener {
            val panel = binding.airConditionerPanel
            // GONE means the panel is closed; each opening queries the air-conditioner state again
            // and rebuilds the button listeners.
            if (panel.visibility == GONE) {
                val state = PluginAirConditionerService.queryAirConditionerState(context)
                AirConditionerPanelView.render(state, panel.binding)
                // One Ref.ObjectRef is handed to all five button listeners, so they share a single
                // holder for the state.
                val stateRef = Ref.ObjectRef<PluginAirConditionerState>()
                stateRef.element = state
                panel.binding.windPlus.setOnClickListener(WindLevelUpClickListener(panel, stateRef))
                panel.binding.windMinus.setOnClickListener(WindLevelDownClickListener(panel, stateRef))
                panel.binding.temperaturePlus.setOnClickListener(TemperatureUpClickListener(panel, stateRef))
                panel.binding.temperatureMinus.setOnClickListener(TemperatureDownClickListener(panel, stateRef))
                panel.binding.powerSwitch.setOnClickListener(PowerClickListener(panel, stateRef))
                // Made visible before the 32 to 300 animation starts, so the growth is seen.
                panel.visibility = VISIBLE
                animateHeight(panel, 32.toPx(this), 300.toPx(this))
            } else {
                // Closing only animates; onAnimationEnd sets GONE once the height reaches the 32
                // value.
                animateHeight(panel, 300.toPx(this), 32.toPx(this))
            }
        })
        binding.iconApp.setOnClickListener(AddNavigationItemClickListener { navigationV2(this, "drarotia://launcher/app/local") })
        binding.llVoice.setOnClickListener(AddNavigationItemClickListener {
            // Playback stops before the permission request, so it stops even when the microphone
            // is denied.
            LIve2dAudioManager(context).stopPlay()
            PermissionUtils.permissionGroup("MICROPHONE").callback { isAllGranted, _, _, _ ->
            if (isAllGranted) {
                    // Works as a toggle: a tap during recognition stops it and resets the UI at
                    // once, without waiting for a state change.
                    if (!AiService.getInstance().isRecognizing()) {
                        AiService.getInstance().recognize(context)
                    } else {
                        AiService.getInstance().stopRecognize()
                        resetVoiceUi()
                    }
                } else {
                    ToastUtils.showShort(context.getString(R.string.recording_permission_not_granted))
                }
            }.request()
        })
    }

    companion object {
        const val IDLE_STATE = 0
    }

    /**
     * 正在录音的timerJob
     */
    private var voiceJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is the lifecycle owner here; a null user or avatar still goes to loadCircle,
        // with error() setting the default head drawable.
        AccountService.getInstance().userInfoData.observe(this) {
            binding.iconHead.loadCircle(it?.avatar) {
                error(R.drawable.icon_default_head_home)
            }
        }
        AiService.getInstance().stateData.observe(this) { aiState ->
            when (aiState) {
                is AiState.RecognizeBegin -> {
                    binding.tvVoiceTime.visibility = VISIBLE
                    binding.pbVoice.visibility = GONE
                    // Cancels any earlier counter, so repeated RecognizeBegin states never run two
                    // loops on the same text.
                    voiceJob?.apply {
                        if (isActive) cancel()
                    }
                    // Writes "0s" at once, then "1s" after about 1000 ms, and so on, switching to
                    // Main for each write, until cancelled at a delay.
                    voiceJob = CommonScope.scope().launch {
                        var time = 0
                        while (true) {
                            withContext(Dispatchers.Main) {
                                binding.tvVoiceTime.text = "${time}s"
                            }
                            delay(1000)
                            time++
                        }
                    }
                }

                is AiState.RecognizeIng -> {
                }

                is AiState.RecognizeFailed -> {
                    resetVoiceUi()
                }

                else -> {
                    // Every state except RecognizeBegin and RecognizeIng, including failure, ends
                    // in the same reset.
                    resetVoiceUi()
                }
            }
        }
    }

    /**
     * The counter runs in CommonScope rather than in the view, so it is cancelled here to stop it
     * writing to a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        voiceJob?.apply {
            if (isActive) cancel()
        }
        voiceJob = null
    }

    /**
     * Gives the AI shop icon a throttled listener and replaces any listener set before.
     */
    fun addNavigationItemClick(action: () -> Unit) {
        binding.iconAiShop.setOnClickListener(AddNavigationItemClickListener(action))
    }

    class AddNavigationItemClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(view: View) {
            // Taps that isThrottled rejects within the 500 ms window are dropped without running
            // the action.
            if (isThrottled(500L)) return
            action.invoke()
        }
    }

    private fun resetVoiceUi() {
        binding.tvVoiceTime.visibility = GONE
        binding.pbVoice.visibility = GONE
        // No isActive check is needed, because cancelling a finished job has no effect.
        voiceJob?.cancel()
        voiceJob = null
    }

    private fun animateHeight(targetView: View, startHeight: Int, endHeight: Int) {
        // For example, opening runs 32.toPx to 300.toPx over 300 ms, and each frame's int value
        // goes to ViewHeightAnimator.
        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener(ViewHeightAnimator(targetView))
        animator.setDuration(300)  // 设置动画的持续时间
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Only the closing animation ends at the 32 value, so only it hides the panel;
                // opening leaves it VISIBLE.
                if (endHeight == 32.toPx(targetView)) {
                    targetView.visibility = GONE
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()
    }


}
