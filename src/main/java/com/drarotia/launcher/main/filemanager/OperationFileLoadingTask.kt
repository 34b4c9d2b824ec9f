package com.drarotia.launcher.main.filemanager

import com.drarotia.launcher.base.extensions.updateVisibility
import kotlinx.coroutines.CoroutineScope

internal class OperationFileLoadingTask(private val activity: FileManagerListAct) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Changes only the loading view's visibility, through the binding.
        activity.binding.loadingView.updateVisibility()
    }
}
