/*
 * Runs one download task from start to finish inside the caller's coroutine scope. It creates the
 * task folder, asks DownloadService to show a notification, emits Downloading, fetches metadata
 * through the manager, and stops if the files need more space than is free. Files go onto an
 * unlimited channel that two workers drain with manager.downloadFile. Meanwhile a separate loop
 * polls progress, saves the task and emits Downloading updates. Once that loop and the workers are
 * joined, the task is marked "succeed", saved, and a Succeed state is emitted.
 */
package com.calvatix.launcher.downloader.core

import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.common.io.PlatformCompat
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadOption
import com.calvatix.launcher.downloader.DownloadProgress
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.exception.DownloadError
import com.calvatix.launcher.downloader.exception.DownloadException
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import com.calvatix.launcher.downloader.model.impl.DownloadFileImpl

internal suspend fun CoroutineScope.runDownloadTask(manager: DownloadTaskManager, task: DownloadTaskImpl, option: DownloadOption) {
    DownloadManager.config.logger("startDownloadTask ${coroutineContext.job}", null)

Log.i("bb", "----------------start saveDir=${DownloadManager.config.saveDir},task.taskName=${task.entity.name}")

    val file = File(DownloadManager.config.saveDir, task.entity.name)
    // mkdirs also returns false when the folder already exists, so ret is only logged and never
    // checked.
    val ret = file.mkdirs()
Log.i("bb", "----------------ret=$ret,file=${file.absolutePath}")

    //start notification
    with(DownloadManager.config) {
        val context = application
        val name = task.entity.name
        val serviceIntent = Intent(application, DownloadService::class.java)
        serviceIntent.action = "action.showNotification"
        serviceIntent.putExtra("extra.taskName", name)
        // From Android O on, the start is delegated to PlatformCompat.startDownloadService instead
        // of a plain startService call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PlatformCompat.startDownloadService(context, serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    //notify downloading
    task.state.emit(
        DownloadState.Downloading().apply {
            // Speed is 0 here because no bytes have moved yet in this run.
            progress = DownloadProgress(
                task.totalCurrentProgress(),
                task.totalFileSize(),
                0L
            )
        }
    )

    //get meta data
    manager.fetchMetaData(task, option)

    //check space
    val totalFile = task.fileList.sumOf { (it as DownloadFileImpl).entity.fileSize }
    // Free space is measured on the task folder created above. For example, 300 MB of files
    // against 200 MB free throws STORAGE_NOT_ENOUGH before any file is queued.
    val freeSpace = manager.getFreeSpace(File(DownloadManager.config.saveDir, task.entity.name).absolutePath)
    if (totalFile > freeSpace) {
        throw DownloadException(DownloadError.STORAGE_NOT_ENOUGH)
    }

    //待下载的文件通道
    val fileChannel = Channel<DownloadFileImpl>(Channel.UNLIMITED)

    //两个协程并发下载通道中的文件
val workers = List(2) { launch{ fileChannel.consumeEach { manager.downloadFile(task, it, option) } } }

    // The channel holds every file, so the loop hands them all over at once and the progress
    // below starts with the download; the workers take them one at a time each.
    for (file in task.fileList) {
        // Every fileList entry must be a DownloadFileImpl, otherwise this cast throws
        // ClassCastException.
        fileChannel.send(file as DownloadFileImpl)
    }
    // Closing the channel lets each worker's consumeEach return once the queue is empty, so
    // workers.joinAll can finish.
    fileChannel.close()

    //报告进度、保存任务到数据库
    val coroutine = launch {
        // The baseline is the progress already present, so resumed bytes are not counted as speed.
        var lastProgress = task.totalCurrentProgress()
        var curProgress = lastProgress

        while (true) {
            if (curProgress > task.totalFileSize()) break
            // Speed is the byte delta over notifyRate milliseconds, scaled to one second:
            // 1,000,000 new bytes with notifyRate 500 gives 2,000,000 bytes/s.
            curProgress = task.totalCurrentProgress()

            // bytes per second over the last notify interval
            val speed: Long = (curProgress - lastProgress) * 1000 / DownloadManager.config.notifyRate
            val downloadProgress = DownloadProgress(
                task.totalCurrentProgress(),
                task.totalFileSize(),
                speed
            )
            // The task is saved on every tick, so the stored progress lags the live progress by at
            // most one interval.
            DownloadTaskRepo.saveTask(task)
            task.state.emit(
                DownloadState.Downloading().apply {
                    progress = downloadProgress
                }
            )
            // The loop exits once the bytes equal the total. A total that is overshot is caught by
            // the check at the top on the next pass.
            if (curProgress == task.totalFileSize()) break
            delay(DownloadManager.config.notifyRate)
            lastProgress = curProgress
        }
    }

    // Success below waits for both the progress loop and the workers, so a file still being
    // written (or a worker that fails) is never reported as succeeded.
    coroutine.join()
    workers.joinAll()

    task.entity.state = "succeed"
    DownloadTaskRepo.saveTask(task)
    task.state.emit(
        DownloadState.Succeed().apply {
            // The final progress omits the speed argument.
            progress = DownloadProgress(
                task.totalCurrentProgress(),
                task.totalFileSize()
            )
        }
    )
}
