package com.drarotia.launcher.themes.shadow.service.ai

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.drarotia.launcher.service.ai.bean.AiState

/**
 * 永久观察 LiveData，但忽略注册后的第一次回调。
 * */
internal fun <T> LiveData<T>.observeWithoutLastValue(observer: Observer<T>) {
    // Skips the value LiveData replays on registration, so only later changes reach observer.
    var isFirstInvocation = true
    observeForever { value ->
        if (isFirstInvocation) {
            isFirstInvocation = false
            return@observeForever
        }
        observer.onChanged(value)
    }
}

/**
 * Only RecognizeIng carries a volume; every other state keeps the default -1.
 */
internal fun AiState.toPluginAiState(): PluginAiState = when (this) {
    AiState.AiReadBegin -> PluginAiState(4)
    AiState.AiReadEnd -> PluginAiState(5)
    AiState.RecognizeBegin -> PluginAiState(0)
    is AiState.RecognizeEnd -> PluginAiState(3)
    AiState.RecognizeFailed -> PluginAiState(2)
    is AiState.RecognizeIng -> PluginAiState(1, volume)
    AiState.SpeedBegin -> PluginAiState(6)
    AiState.SpeedEnd -> PluginAiState(7)
}
