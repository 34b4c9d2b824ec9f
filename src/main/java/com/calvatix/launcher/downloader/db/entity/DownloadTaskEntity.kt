/*
 * Stores a download task by unique name with a string state and extra text; its files live in the
 * file table and are attached in memory.
 */
package com.calvatix.launcher.downloader.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "downloadTask")
data class DownloadTaskEntity(
    @PrimaryKey
    val name: String,
    // 任务的当前状态.
    var state: String,
    val extra: String
) {
    companion object {
        // 未完成的下载任务
        const val STATE_NOT_COMPLETED = "notCompleted"
        // 下载成功的任务
        const val STATE_SUCCEED  = "succeed"
        // 下载失败的任务
        const val STATE_FAILED   = "failed"
    }

    /**
     * Not a column; starts empty.
     */
    @Ignore
    val files = ArrayList<DownloadFileEntity>()
}
