/*
 * Models the states a download moves through as a sealed hierarchy, each state carrying its own
 * mutable progress snapshot.
 */
package com.calvatix.launcher.downloader

import com.calvatix.launcher.downloader.exception.DownloadError

sealed class DownloadState {
    var progress: DownloadProgress = DownloadProgress()

    /**
     * Prints the subclass name followed by its progress, e.g. Waiting
     * DownloadProgress(downloadedSize=0, totalSize=0, speed=0).
     */
    final override fun toString(): String {
        return this.javaClass.simpleName + " $progress"
    }

    // 等待中
    class Waiting : DownloadState() {}

    // 失败了
    class Failed(
        val e: DownloadError? = null
    ) : DownloadState() {}

    // 停止了
    class Stopped : DownloadState() {}

    // 下载完成了
    class Succeed : DownloadState() {}

    // 下载中
    class Downloading : DownloadState() {}
}
