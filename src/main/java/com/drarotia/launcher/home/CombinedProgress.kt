package com.drarotia.launcher.home

import androidx.annotation.Keep

/**
 * 解压缩进度 Bean
 */
@Keep
data class CombinedProgress(
    val progress: Int,
    val totalSize: Long,
)
