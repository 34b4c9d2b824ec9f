/*
 * Applies a chat state to a VoiceChat3x4x01Element, where isAction shows the action group and
 * hides the default one. Type 0 switches the voice groups, and other types also clear and show the
 * DeepSeek action text and progress bar.
 */
package com.drarotia.launcher.u_tab_pro.widget.voice

import com.drarotia.launcher.base.extensions.setGroupVisible
import com.drarotia.launcher.base.extensions.setTextVisible
import com.drarotia.launcher.base.extensions.setViewVisible

class VoiceStateRunnable(
    private val view: VoiceChat3x4x01Element,
    private val isAction: Boolean,
    private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                view.binding.groupVoiceDefault.setGroupVisible((!isAction))
                view.binding.groupVoiceAction.setGroupVisible(isAction)
            }

            else -> {
                // The text is cleared so an earlier answer does not show beside the progress bar.
                view.binding.etvDeepSeekAction.text = ""
                view.binding.etvDeepSeekAction.setTextVisible(true)
                view.binding.pbDeepSeekAction.setViewVisible(true)
                view.binding.groupDeepSeekDefault.setGroupVisible((!isAction))
                view.binding.groupDeepSeekAction.setGroupVisible(isAction)
            }
        }
    }
}
