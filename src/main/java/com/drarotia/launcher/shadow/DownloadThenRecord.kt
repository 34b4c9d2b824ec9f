/*
 * Wraps a download progress flow so the plugin is verified and recorded once that flow completes
 * normally.
 */
package com.drarotia.launcher.shadow

import com.sf.base.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

internal fun downloadThenRecord(
    result: Flow<PluginDownloadProgress>,
    plugin: Theme.PluginThemeCompressedPackageUrl,
): Flow<PluginDownloadProgress> {
    return flow {
        emitAll(result)
        // This is skipped if the download flow throws or is cancelled, and there is no emit inside
        // withContext.
        withContext(Dispatchers.IO) {
            verifyAndRecordDownloaded(plugin)
        }
    }
}
