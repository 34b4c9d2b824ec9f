package com.drarotia.launcher.main.filemanager

import com.drarotia.launcher.base.extensions.gone
import kotlinx.coroutines.CoroutineScope

internal class OperationFileLoadingTask(private val activity: FileManagerListAct) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Hides the loading view once a file operation has finished.
        activity.binding.loadingView.gone()
    }
}
