/*
 * Debounces actions: each submit cancels any pending one, so only the last action submitted within
 * the delay window runs, launched on CommonScope's scope after delayMillis.
 */
package com.drarotia.launcher.theme.component.widget.music

import com.drarotia.launcher.base.tools.CommonScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicWidgetTool {

    private var debounceJob: Job? = null

    fun debouncerSubmit(
        delayMillis: Long = 300L,
        action: () -> Unit
    ) {
        debounceJob?.cancel()
        debounceJob = CommonScope.scope().launch {
            delay(delayMillis)
            action()
            debounceJob?.cancel()
            debounceJob = null
        }
    }
}
