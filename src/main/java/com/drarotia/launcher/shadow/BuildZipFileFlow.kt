/*
 * Picks the progress flow for one plugin package: a real download into the helper's plugin zip
 * file when Shadow.isDownloadNeeded is true, otherwise a timed cached sequence.
 */
package com.drarotia.launcher.shadow

import com.sf.base.Theme
import kotlinx.coroutines.flow.Flow

internal fun buildZipFileFlow(plugin: Theme.PluginThemeCompressedPackageUrl): Flow<PluginDownloadProgress> {
    return if (Shadow.isDownloadNeeded(plugin)) {
        val downloader = PluginDownloader(false)
        val downloadUrl = plugin.compressedPackageUrl
        // The !! throws if pluginZipFile is null, before any flow is built.
        val path = Shadow.pluginHelper.pluginZipFile!!.absolutePath
        downloadThenRecord(downloader.downloadFile(url = downloadUrl, destinationPath = path), plugin)
    } else {
        cachedProgressFlow(plugin)
    }
}
