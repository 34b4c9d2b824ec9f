/*
 * Starts voice recognition only when every requested permission is granted and AiService is not
 * already recognizing, switching the status bar view into its voice state first; any denial,
 * including a permanent one, just shows a short toast.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.theme.component.R

class RecordPermissionCallback(private val statusBar: StatusBarVoiceView) : PermissionUtils.SingleCallback {
    override fun callback(
        isAllGranted: Boolean,
        granted: List<String?>,
        deniedForever: List<String?>,
        denied: List<String?>
    ) {
        if (isAllGranted) {
            // Checking isRecognizing first means a repeated grant callback neither starts a second
            // recognition nor resets the status bar view.
            if (!AiService.Companion.getInstance().isRecognizing()) {
                statusBar.setVoiceState(true)
                AiService.Companion.getInstance().recognize(statusBar.context)
            }
        } else {
            ToastUtils.showShort(statusBar.context.getString(R.string.recording_permission_not_granted))
        }
    }
}
