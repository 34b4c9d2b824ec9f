package com.calvatix.launcher.downloader

import androidx.annotation.Keep

// 下载进度
@Keep
data class DownloadProgress(
    val downloadedSize: Long = 0,
    val totalSize: Long = 0,
    val speed: Long = 0
)
