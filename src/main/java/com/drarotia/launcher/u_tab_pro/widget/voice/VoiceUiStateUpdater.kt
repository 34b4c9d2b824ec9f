/*
 * Switches VoiceChat5x1x01Element between its DeepSeek side and its voice side. Mode 0 updates the
 * DeepSeek widgets for the given listening flag. When listening starts there, it also resets the
 * voice widgets and animates the motion layout to end. Stopping dismisses the element's popup if
 * it is showing. Any other mode updates the voice widgets. Starting to listen there resets the
 * DeepSeek widgets and animates the layout to start. The voiceMode flag records which side the
 * layout is on, so each 500 ms transition runs only when the side changes.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setEnabledState
import com.drarotia.launcher.base.extensions.setVisible

class VoiceUiStateUpdater(
    private val chatElement: VoiceChat5x1x01Element,
    private val listening: Boolean,
    private val mode: Int
) : Runnable {
    override fun run() {
        // mode 0 updates the DeepSeek side, any other mode the voice side
        when (mode) {
            0 -> {
                val binding = chatElement.binding
                chatElement.deepSeekActive = listening
                binding.ivDeepSeekDefault.setVisible(!listening)
                binding.ivDeepSeekLoading.setVisible(listening)
                binding.pbDeepSeekAction.setVisible(listening)
                binding.ivDeepSeekEnd.setVisible(false)
                // The close button is disabled while listening and enabled when not.
                binding.ivDeepSeekClose.setEnabledState(!listening)

                binding.tvDeepSeekContent.text =
                    chatElement.context.getString(
                        if (listening) R.string.listening_status else R.string.start_conversation_tip
                    )

                if (listening) {
                    // deepSeekStarted is only ever set to true here; this class never clears it.
                    chatElement.deepSeekStarted = true
                    // voiceMode true means the layout sits at start, so it animates to end only
                    // when coming from the voice side.
                    if (chatElement.voiceMode) {
                        binding.motionLayout.setTransition(R.id.start, R.id.end)
                        binding.motionLayout.transitionToState(R.id.end, 500)
                    }
                    binding.tvVoiceStatus.text = chatElement.context.getString(R.string.start_conversation_tip)
                    binding.ivVoiceDefault.setVisible(true)
                    binding.pbAiAction.setVisible(false)
                    binding.ivAiClose.setVisible(false)
                    // Clearing voiceMode lets the next voice listen animate back to start.
                    chatElement.voiceMode = false
                } else {
                    val popupWindow = chatElement.popupWindow
                    // Only a popup that is currently showing is dismissed; null or already hidden
                    // popups are skipped.
                    if (popupWindow != null && popupWindow.isShowing) {
                        chatElement.popupWindow?.dismiss()
                    }
                }
            }
            else -> {
                val binding = chatElement.binding
                binding.ivVoiceDefault.setVisible(!listening)
                binding.tvVoiceStatus.text = if (listening) {
                    chatElement.context.getString(R.string.listening_status)
                } else {
                    chatElement.context.getString(R.string.start_conversation_tip)
                }
                binding.pbAiAction.setVisible(listening)
                binding.ivAiClose.setVisible(listening)
                // Stopping voice listening touches only the voice widgets, leaving voiceMode and
                // the DeepSeek side unchanged.
                if (listening) {
                    if (!chatElement.voiceMode) {
                        binding.motionLayout.setTransition(R.id.end, R.id.start)
                        binding.motionLayout.transitionToState(R.id.start, 500)
                    }
                    binding.ivDeepSeekDefault.setVisible(true)
                    binding.ivDeepSeekLoading.setVisible(false)
                    binding.pbDeepSeekAction.setVisible(false)
                    binding.ivDeepSeekEnd.setVisible(false)

                    binding.tvDeepSeekContent.text = chatElement.context.getString(R.string.start_conversation_tip)
                    binding.ivDeepSeekClose.setVisible(false)

                    // Marks the layout as on the voice side, so a later DeepSeek listen animates
                    // back to end.
                    chatElement.voiceMode = true
                }
            }
        }
    }
}
