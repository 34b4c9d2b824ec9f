/*
 * Logs any exception from a coroutine that carries this element, tagged as a
 * registerLyricChangedCallback failure under the PluginService label.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Stored under whatever key the caller passes, while coroutines look up exception handlers by
 * CoroutineExceptionHandler's key.
 */
class RegisterLyricChangedCallbackHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        BridgeUtils.logThrowable("registerLyricChangedCallback: ", "PluginService", exception)
    }
}
