/*
 * Runs when the weather popup closes: shuts down and clears the shared text-to-speech helper,
 * cancels the given job, then calls the caller's callback.
 */
package com.drarotia.launcher.u_tab_pro.tools

import android.widget.PopupWindow
import kotlinx.coroutines.Job

class PopupDismissListener(
    private val job: Job,
    private val onDismiss: () -> Unit,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // 销毁之前的
        UTabTools.ttsHelper?.apply {
            tts?.shutdown()
            tts = null
        }
        UTabTools.ttsHelper = null
        job.cancel()
        onDismiss.invoke()
    }
}
