/*
 * Is the single entry point for finding, listing and creating download tasks, wrapping stored task
 * entities in DownloadTaskImpl and sharing them through DownloadTaskRepo.cache so lookups by name
 * reuse one object. isInitialized checks only config, not taskManager.
 */
package com.calvatix.launcher.downloader

import com.calvatix.launcher.downloader.core.DownloadTaskManager
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo

// 全局唯一单例
object DownloadManager {

    lateinit var config: DownloadConfig
    lateinit var taskManager: DownloadTaskManager

    fun isInitialized() = ::config.isInitialized

    // 通过任务名称获取任务
    fun getTask(taskName: String): DownloadTaskImpl? {
        // On a cache miss the DAO is queried; a name it does not find leaves the cache untouched,
        // so null is returned.
        if (!DownloadTaskRepo.cache.containsKey(taskName)) {
            DownloadTaskRepo.downloadDaoLazy.value.findTaskByName(taskName)?.let {
                DownloadTaskRepo.cache[taskName] = DownloadTaskImpl(it)
            }
        }
        return DownloadTaskRepo.cache[taskName]
    }

    // 获取所有任务
    fun getAllTasks(): ArrayList<DownloadTaskImpl> {
        return DownloadTaskRepo.downloadDaoLazy.value.getAllTasks()
            .map {
                DownloadTaskImpl(it)
            }
            .map {
                // getOrPut keeps any instance already cached under that name, so callers share it
                // and the fresh wrapper is dropped.
                DownloadTaskRepo.cache.getOrPut(it.entity.name) { it }
            } as ArrayList<DownloadTaskImpl>
    }

    // 新建一个下载任务
    fun createTask(cmd: NewTaskCmd): DownloadTaskImpl {
        // A new task starts in the notCompleted status, with every file at zero downloaded bytes.
        val taskEntity = DownloadTaskEntity(cmd.taskName, "notCompleted", cmd.extra)
        taskEntity.files.addAll(cmd.filesInfo.map {
            DownloadFileEntity(
                it.fileName,
                taskEntity.name,
                it.downloadUrl,
                it.fileSize,
                0L,
                it.md5,
                it.extra
            )
        })
        return DownloadTaskImpl(taskEntity).apply {
            DownloadTaskRepo.saveTask(this)
        }
    }
}
