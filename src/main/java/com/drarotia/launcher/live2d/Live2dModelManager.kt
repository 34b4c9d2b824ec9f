/*
 * Passes live2d ids from refreshPaySuccessResult to collectors of resultFlow. Because replay is 1,
 * a late collector still gets the last id.
 */
package com.drarotia.launcher.live2d

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

object Live2dModelManager {

    private val mutableResultFlow = MutableSharedFlow<Int>(replay = 1)
    val resultFlow = mutableResultFlow.asSharedFlow()

    fun refreshPaySuccessResult(scope: CoroutineScope, live2dId: Int) {
        scope.launch {
            mutableResultFlow.emit(live2dId)
        }
    }
}
