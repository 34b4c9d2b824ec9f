/*
 * A coroutine exception handler that only logs uncaught throwables through BridgeUtils, with a
 * fixed prefix and tag. The caller supplies its context key.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class StopTalkToAiExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        BridgeUtils.logThrowable("stopTalkToAi: ", "PluginService", exception)
    }
}
