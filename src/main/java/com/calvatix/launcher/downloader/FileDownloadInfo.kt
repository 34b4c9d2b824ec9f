package com.calvatix.launcher.downloader

import androidx.annotation.Keep

// 下载文件信息
@Keep
data class FileDownloadInfo(
    val downloadUrl: String,
    val fileName: String,
    val fileSize: Long = -1, // 文件大小（-1表示不提供）
    val md5: String = "", // md5校验（留空表示不提供）
    val extra: String = "" // 附加信息
)
