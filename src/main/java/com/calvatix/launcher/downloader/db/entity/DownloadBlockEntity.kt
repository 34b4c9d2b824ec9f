/*
 * Stores one downloading file block's byte range and progress, keyed by file path plus block
 * index.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(tableName = "downloadBlock", primaryKeys = ["filePath", "blockIndex"])
data class DownloadBlockEntity(
    val filePath: String,
    // 文件块索引
    val blockIndex: Int,
    // 对应文件块的起始索引
    val rangeFrom: Long,
    // 对应文件块的终止索引(包括于内)
    val rangeTo: Long,
    // 文件块下载当前进度, 0 为没下载内容, 等于文件块大小为下载完成
    val currentOffset: Long
) {
    /**
     * Range is inclusive: 0 to 1023 gives 1024.
     */
    val blockSize: Long
        get() = rangeTo - rangeFrom + 1L
}
