/*
 * Describes a download task: byte totals across its files, a state flow that observers collect,
 * and operations to start the task and to stop or delete it while suspended.
 */
package com.calvatix.launcher.downloader.model

import com.calvatix.launcher.downloader.DownloadOption
import com.calvatix.launcher.downloader.DownloadState
import kotlinx.coroutines.flow.StateFlow

interface DownloadTask {
    fun totalFileSize() :Long
    fun totalCurrentProgress():Long
    fun start(restart:Boolean = false,option:DownloadOption? = null)
    val fileList:ArrayList<DownloadFile>
    suspend fun stop()
    suspend fun delete(deleteFile: Boolean = true)
    val state:StateFlow<DownloadState>
    val taskName:String
    val extra:String
}
