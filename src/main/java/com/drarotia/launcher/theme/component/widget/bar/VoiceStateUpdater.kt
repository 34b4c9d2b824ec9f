/*
 * Captures a target view, a recognizing flag and a mode at construction and applies them to the
 * view's binding when run, so the update can be built in one place and executed later. The two
 * modes keep the panels exclusive: putting one panel into the recognizing state resets the other
 * panel to its idle look. It also writes the view's shared deepSeekPopupEnabled and
 * detailPopupShown flags and may dismiss its detailPopup, which VoiceUiObserver reads and changes
 * as responses arrive.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.base.extensions.setShown
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.theme.component.R

/**
 * Applies a recognizing state to the status bar voice views.
 * Mode 0 updates the DeepSeek panel, any other mode updates the voice action panel.
 */
class VoiceStateUpdater(
    private val view: StatusBarVoiceView,
    private val recognizing: Boolean,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = view.binding
                // Popup access follows the recognizing flag here; VoiceUiObserver later sets it to
                // true again once a non-empty response arrives.
                view.deepSeekPopupEnabled = recognizing
                binding.ivDeepSeekDefault.setVisible(!recognizing)
                binding.ivDeepSeekLoading.setShown(recognizing)
                binding.pbDeepSeekAction.setShown(recognizing)
                // The end icon is always hidden by this runnable; only a non-empty response in
                // VoiceUiObserver shows it.
                binding.ivDeepSeekEnd.setShown(false)
                binding.tvDeepSeek.apply {
                    text =
                        view.context.getString(if (recognizing) R.string.recognizing else R.string.click_to_start_conversation)
                    setShown(true)
                }
                binding.ivDeepSeekClose.setShown(recognizing)
                // While the tvDeepSeek panel recognizes, the voice action panel is forced back to
                // idle: llVoiceAction is hidden, tvVoice is re-enabled with the start prompt, and
                // its progress and close views are hidden.
                if (recognizing) {
                    view.detailPopupShown = true
                    binding.llVoiceAction.setShown(false)
                    binding.tvVoice.apply {
                        text = view.context.getString(R.string.click_to_start_conversation)
                        isEnabled = true
                    }
                    binding.ivVoiceDefault.setShown(true)
                    binding.pbAiAction.setShown(false)
                    binding.ivAiClose.setShown(false)
                } else {
                    // Stopping recognition in mode 0 closes the detail popup only if it is
                    // currently showing.
                    val popup = view.detailPopup
                    if (popup?.isShowing == true) {
                        popup.dismiss()
                    }
                }
            }

            else -> {
                val binding = view.binding
                binding.ivVoiceDefault.setVisible(!recognizing)
                binding.tvVoice.apply {
                    text =
                        view.context.getString(if (recognizing) R.string.recognizing else R.string.click_to_start_conversation)
                    // tvVoice is disabled while recognizing, so it takes no clicks until a later
                    // run with recognizing false.
                    isEnabled = !recognizing
                }
                binding.pbAiAction.setShown(recognizing)
                binding.ivAiClose.setShown(recognizing)
                // In this mode llVoiceAction is shown whether recognizing or not.
                binding.llVoiceAction.setShown(true)
                // This mirrors the reset in mode 0: the tvDeepSeek views return to the default
                // icon and start prompt, with tvDeepSeek itself hidden.
                if (recognizing) {
                    binding.tvDeepSeek.setShown(false)
                    binding.ivDeepSeekDefault.setShown(true)
                    binding.ivDeepSeekLoading.setShown(false)
                    binding.pbDeepSeekAction.setShown(false)
                    binding.ivDeepSeekEnd.setShown(false)
                    binding.tvDeepSeek.text =
                        view.context.getString(R.string.click_to_start_conversation)
                    binding.ivDeepSeekClose.setShown(false)
                }
            }
        }
    }
}
