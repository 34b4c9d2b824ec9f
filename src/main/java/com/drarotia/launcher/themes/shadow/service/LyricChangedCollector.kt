/*
 * Adapts a flow of lyric strings to a callback by passing each emitted line straight to
 * onLyricChanged, with no filtering or buffering.
 */
package com.drarotia.launcher.themes.shadow.service

import com.drarotia.launcher.music.bean.ILyricChangedCallback
import kotlinx.coroutines.flow.FlowCollector

internal class LyricChangedCollector(private val callback: ILyricChangedCallback) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        callback.onLyricChanged(value)
    }
}
