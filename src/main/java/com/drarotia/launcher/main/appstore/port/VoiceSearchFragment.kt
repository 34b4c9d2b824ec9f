/*
 * Dialog for voice search that starts its animation on open, while taps on the animation start or
 * stop speech recognition through AiService, with AIAsrSourceV2.listening showing which state it
 * is in. A recognized result is posted on EventBus as EventVoiceSearchResult and the dialog
 * closes. The close button or a tap on the root view backs out instead.
 */
package com.drarotia.launcher.main.appstore.port

import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventVoiceSearchResult
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentVoiceSearchBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.iat.AIAsrSourceV2

import org.greenrobot.eventbus.EventBus

class VoiceSearchFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentVoiceSearchBinding

    override fun getLayoutId() = R.layout.layout_fragment_voice_search

    override fun onDestroyView() {
        // Teardown runs inside runCatching, so a failure here cannot stop super.onDestroyView from
        // running, such as binding never having been set by initViews.
        runCatching {
            AiService.getInstance().stopRecognize()
            binding.anim.cancelAnimation()
        }
        super.onDestroyView()
    }

    override fun initViews() {
        binding = LayoutFragmentVoiceSearchBinding.bind(rootView)

        binding.close.setOnClickListener {
            if (!isThrottled(500L)) {
                context?.findActivity()?.onBackPressed()
            }
        }

        rootView.setOnClickListener {
            if (!isThrottled(500L)) {
                context?.findActivity()?.onBackPressed()
            }
        }

        binding.anim.setOnClickListener {
            val anim = binding.anim
            val desc = binding.desc
            val title = binding.title

            // Taps caught by isThrottled(500L) are dropped, so a quick double tap does not toggle
            // recognition twice.
            if (isThrottled(500L)) return@setOnClickListener
            if (AIAsrSourceV2.listening) {
                AiService.getInstance().stopRecognize()
                desc.text = getString(R.string.radio_interrupted)
                title.text = getString(R.string.retry_voice_search)
                anim.cancelAnimation()
            } else {
                // Each result goes to EventVoiceSearchResult listeners, then the dialog dismisses
                // itself.
                AiService.getInstance().recognize(requireContext()) {
                    EventBus.getDefault().post(EventVoiceSearchResult(it))
                    dismiss()
                    true
                }

                desc.text = getString(R.string.listening_prompt)
                title.text = getString(R.string.stop_conversation)
                anim.playAnimation()
            }
        }

        binding.anim.setAnimation(R.raw.voice)
        binding.anim.playAnimation()
    }


}
