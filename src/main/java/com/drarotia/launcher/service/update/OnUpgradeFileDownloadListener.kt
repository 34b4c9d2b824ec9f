package com.drarotia.launcher.service.update

/**
 * Receives the progress of an app upgrade download that [UpgradeService] forwards: onSuccess
 * when the download starts, onProgress with a 0..1 fraction, onStart2 when the file is complete,
 * and onError.
 */
interface OnUpgradeFileDownloadListener {
    fun onSuccess()

    fun onProgress(progress: Float)

    fun onStart2()

    fun onError(e: Throwable?)
}
