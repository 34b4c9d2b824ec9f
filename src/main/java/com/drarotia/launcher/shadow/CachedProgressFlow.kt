/*
 * Builds a cold flow for a plugin already on disk that emits four fixed progress steps and then
 * verifies and records the package.
 */
package com.drarotia.launcher.shadow

import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun cachedProgressFlow(plugin: Theme.PluginThemeCompressedPackageUrl): Flow<PluginDownloadProgress> {
    return flow {
        // 模拟加载进度更新
        emit(PluginDownloadProgress(progress = 30))
        delay(100)
        emit(PluginDownloadProgress(progress = 65))
        delay(50)
        emit(PluginDownloadProgress(progress = 85))
        delay(200)
        emit(PluginDownloadProgress(progress = 100))

        // This runs only after 100 has been emitted, so a verification failure reaches the
        // collector as an exception after full progress is shown.
        withContext(Dispatchers.IO) {
            verifyAndRecordCached(plugin)
        }
    }
}
