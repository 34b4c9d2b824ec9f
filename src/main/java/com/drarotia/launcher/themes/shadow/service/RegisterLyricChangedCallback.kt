package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.lyric.parser.core.PluginLyricBridge
import com.drarotia.launcher.music.bean.ILyricChangedCallback

/**
 * Suspends until the caller's coroutine is cancelled, so launch it separately.
 */
internal suspend fun HostService.registerLyricChangedCallback(callback: ILyricChangedCallback) {
    // Forwards every lyric line to the callback; collecting a shared flow never returns.
    PluginLyricBridge.events.collect(LyricChangedCollector(callback))
}
