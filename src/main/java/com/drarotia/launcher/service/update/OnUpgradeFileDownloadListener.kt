package com.drarotia.launcher.service.update

/**
 * Receives the progress of an app upgrade download that [UpgradeService] forwards:
 * onDownloadStart when the download starts, onProgress with a 0..1 fraction, onDownloadComplete
 * when the file is complete, and onError.
 */
interface OnUpgradeFileDownloadListener {
    fun onDownloadStart()

    fun onProgress(progress: Float)

    fun onDownloadComplete()

    fun onError(e: Throwable?)
}
