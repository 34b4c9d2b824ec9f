/*
 * Stores one task file's URL, size, progress and MD5, keyed by task name plus file name, so tasks
 * may share file names.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "downloadFile", primaryKeys = ["taskName", "fileName"])
data class DownloadFileEntity(
    // 文件名
    val fileName: String = "",
    // 对应任务名称
    val taskName: String = "",
    // 下载链接
    val url: String = "",
    // 文件大小
    var fileSize: Long = 0,
    // 当前下载进度, 默认为 0
    var currentProgress: Long = 0,
    // 文件 MD5
    var md5: String = "",
    // 可选的额外信息
    val extra: String = "",
)
