/*
 * Adapts a stored task entity to DownloadTask, summing byte totals over the entity's files. Start
 * hands the task to the task manager. Stop and delete cancel any running job and wait for it to
 * end, then save or remove the task and emit a Stopped state. The state flow is built lazily from
 * the stored state string, so it reflects the entity as it was on first access.
 */
package com.calvatix.launcher.downloader.model.impl

import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadOption
import com.calvatix.launcher.downloader.DownloadProgress
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.model.DownloadFile
import com.calvatix.launcher.downloader.model.DownloadTask
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

class DownloadTaskImpl(val entity: DownloadTaskEntity) :DownloadTask{
    /**
     * A stored "failed" or "succeed" maps to the matching state, and any other string, such as
     * "notCompleted", starts as Stopped.
     */
    override val state by lazy {
        MutableStateFlow(
            when(entity.state){
                "failed" -> DownloadState.Failed()
                "succeed" -> DownloadState.Succeed()
                else -> DownloadState.Stopped()
            }.apply {
                // Seeds progress with bytes done and total bytes, for example 300 of 1000 across
                // two files; the casts hold because fileList only builds DownloadFileImpl.
                progress = DownloadProgress(fileList.sumOf { (it as DownloadFileImpl).entity.currentProgress }, fileList.sumOf { (it as DownloadFileImpl).entity.fileSize })
            }
        )
    }

    override fun totalFileSize(): Long{
        return fileList.sumOf { (it as DownloadFileImpl).entity.fileSize }
    }
    override fun totalCurrentProgress(): Long{
        return fileList.sumOf { (it as DownloadFileImpl).entity.currentProgress }
    }
    override val extra:String
        get() = entity.extra

    override fun start(restart:Boolean,option:DownloadOption?) {
        DownloadManager.config.logger(("task.start() isSucceed " + (state.value is com.calvatix.launcher.downloader.DownloadState.Succeed)),null)
        DownloadManager.config.logger(("task.start() restart " + restart),null)
        // A succeeded task is skipped unless restart is set, and every other state is queued
        // again.
        if (state.value is DownloadState.Succeed && !restart) return
        DownloadManager.taskManager.add(
            this,
           restart,
            option ?: DownloadOption(hashMapOf())
        )
    }

    override suspend fun stop() {
        // cancel may return null when nothing runs; join waits for a cancelled job to end before
        // the entity is changed and saved.
        DownloadManager.taskManager.cancel(this)?.join()
        entity.state = "notCompleted"
        DownloadTaskRepo.saveTask(this)
        state.emit(DownloadState.Stopped().apply {
            progress = DownloadProgress(
                totalCurrentProgress(),
                totalFileSize()
            )
        })

    }

    override suspend fun delete(deleteFile: Boolean) {
        DownloadManager.taskManager.cancel(this)?.join()
        // Drops the cached instance, then looks up the stored row by name and deletes it through a
        // fresh wrapper.
        DownloadTaskRepo.cache.remove(entity.name)
        // Failures while deleting the stored task are ignored
        runCatching {
            DownloadTaskRepo.downloadDaoLazy.value.run {
                this.findTaskByName(entity.name)?.let { DownloadTaskImpl(it) }?.run {
                    deleteTasks(this.entity)
                }
            }
        }
        if (deleteFile) {
            // Removes the task directory and everything inside it.
            File(DownloadManager.config.saveDir,entity.name).deleteRecursively()
        }
        state.emit(DownloadState.Stopped().apply {
            // Progress resets to a default DownloadProgress rather than to the stored totals.
            progress = DownloadProgress()
        })
    }

    /**
     * Builds a new list of new wrappers on each access, so edits to the returned list never reach
     * the entity.
     */
    override val fileList: ArrayList<DownloadFile>
        get() = ArrayList<DownloadFile>(entity.files.map { DownloadFileImpl(it) })

    override val taskName: String
        get() = entity.name

}
