package com.calvatix.launcher.downloader

import androidx.annotation.Keep

// 下载选项，方便统一添加 http 头
@Keep
data class DownloadOption(
    val httpHeaders: Map<String, List<String>> // Http头
)
