/*
 * Asks the shared AI service instance to stop its ongoing speech recognition.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.service.ai.AiService

/**
 * 停止语音识别
 */
internal fun stopAiRecognize(){
    AiService.getInstance().stopRecognize()
}
