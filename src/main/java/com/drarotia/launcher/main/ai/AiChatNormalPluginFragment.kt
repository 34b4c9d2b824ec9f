/*
 * Shows the voice-assistant overlay by following the AI service's state stream and switching
 * between a live voice-level waveform and looping animations. Each state change first hides the
 * whole overlay, and each branch then shows only the parts that state needs. The stop button asks
 * the service to end recognition, with repeated taps filtered out.
 */
package com.drarotia.launcher.main.ai

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAiChatBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState

class AiChatNormalPluginFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_ai_chat

    private lateinit var binding: LayoutFragmentAiChatBinding

    override fun initViews() {
        binding = LayoutFragmentAiChatBinding.bind(rootView)
        // Because root is hidden on every update, RecognizeEnd, RecognizeFailed, AiReadEnd and
        // SpeedEnd all leave the overlay hidden. Only the branches that call root.visible() keep
        // it on screen.
        AiService.getInstance().stateData.observe(viewLifecycleOwner) {
            binding.root.gone()
            when (it) {
                AiState.RecognizeBegin -> {
                    binding.root.visible()
                    binding.voiceInput.visible()
                    // The waveform is cleared at the start of each recognition, so bars from the
                    // previous session never reappear. The explicit invalidate redraws it empty
                    // before any level arrives.
                    binding.voiceInput.levels.clear()
                    binding.voiceInput.invalidate()
                    binding.speedAnim.gone()
                }

                is AiState.RecognizeEnd -> {
                    binding.voiceInput.gone()
                }

                AiState.RecognizeFailed -> {
                    binding.voiceInput.gone()
                }

                is AiState.RecognizeIng -> {
                    binding.root.visible()
                    binding.voiceInput.visible()
                    // Each volume sample becomes a new bar at the left edge of the waveform;
                    // addLevel triggers its own redraw.
                    binding.voiceInput.addLevel(it.volume)
                }

                AiState.AiReadBegin -> {
                    binding.root.visible()
                    binding.voiceInput.gone()
                    // One animation view serves both the thinking and speaking phases, so the
                    // resource is swapped before playAnimation starts it.
                    binding.speedAnim.setAnimation(R.raw.ai_loading)
                    binding.speedAnim.visible()
                    binding.speedAnim.playAnimation()
                }

                AiState.AiReadEnd -> binding.speedAnim.gone()

                AiState.SpeedBegin -> {
                    binding.root.visible()
                    binding.speedAnim.setAnimation(R.raw.ai_speed)
                    binding.speedAnim.visible()
                    binding.speedAnim.playAnimation()
                }

                AiState.SpeedEnd -> binding.speedAnim.gone()
            }
        }

        binding.stop.setOnClickListener {
            // Ignore repeated taps within 500 ms
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            AiService.getInstance().stopRecognize()
        }
    }
}
