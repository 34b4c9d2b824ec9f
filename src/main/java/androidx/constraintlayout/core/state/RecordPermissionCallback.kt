package androidx.constraintlayout.core.state

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.widget.voice.VoiceChat5x1x02Element

/**
 * Project-made permission callback; [type] picks what it does.
 * Type 24: the microphone grant of VoiceChat5x1x02Element - when all is granted and no recognition
 * runs, the element shows its listening state and recognition starts; otherwise a toast says the
 * recording permission was not granted.
 */
class RecordPermissionCallback(val target: Any, val type: Int) : PermissionUtils.SingleCallback {

    override fun callback(
        isAllGranted: Boolean,
        granted: MutableList<String>,
        deniedForever: MutableList<String>,
        denied: MutableList<String>
    ) {
        when (type) {
            24 -> {
                val element = target as VoiceChat5x1x02Element
                if (isAllGranted) {
                    val service = AiService.instance
                    if (!service.isRecognizing()) {
                        element.setVoiceState(true)
                        service.recognize(element.context)
                    }
                } else {
                    ToastUtils.showShort(element.context.getString(R.string.recording_permission_not_granted))
                }
            }
        }
    }
}
