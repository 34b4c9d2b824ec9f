/*
 * Requests the microphone permission group and runs speech recognition only when every permission
 * in it is granted; otherwise it returns null. The suspendCancellableCoroutine call turns the
 * permission callback into a suspend call by resuming once with the grant result.
 */
package com.drarotia.launcher.themes.shadow.service.ai

import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.service.ai.iat.AIAsrSourceV2
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 语音转文字
 * 此类只做两件事：请求权限并确保可录音、录音转文字并返回结果。
 * 至于转文字出错后需不需要重新转文字、重新请求权限等其他逻辑，就交给【调用者】处理。
 * */
object SpeechToTextConverter {
    private val iatSource by lazy { AIAsrSourceV2 }

    /**
     * 此方法会先请求录音权限。
     * @return null 表示无录音权限；否则返回转文字的结果
     * */
    suspend fun startConvert(): String? {
        val hasPermission = suspendCancellableCoroutine { continuation ->
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(object : PermissionUtils.SingleCallback {

                    override fun callback(
                        isAllGranted: Boolean,
                        granted: MutableList<String>,
                        deniedForever: MutableList<String>,
                        denied: MutableList<String>,
                    ) {
                        // This resumes with false if any permission is denied, either plainly or
                        // forever.
                        continuation.resume(isAllGranted)
                    }
                })
                .request()
        }
        if (hasPermission.not()) return null

        return iatSource.recognize()
    }

}
