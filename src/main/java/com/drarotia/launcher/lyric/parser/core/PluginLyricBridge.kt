/*
 * Broadcasts single key-value updates as one-entry JSON objects to whoever collects events. The
 * flow replays the latest message to new subscribers. tryEmit never suspends, because when the
 * buffer is full the oldest pending message is dropped.
 */
package com.drarotia.launcher.lyric.parser.core

import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object PluginLyricBridge {
    private val mutableEvents = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: SharedFlow<String> = mutableEvents.asSharedFlow()

    fun publish(key: String, value: String) {
        val json = GsonUtils.toJson(mapOf(key to value))
        mutableEvents.tryEmit(json)
    }
}
