/*
 * Stops the current AI conversation by stopping the shared SSE client.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.sse.SSEClient

/**
 * 停止和AI对话
 */
internal fun stopTalkToAi(){
    SSEClient.stop()
}
