/*
 * Lets callers customise the notification shown by DownloadService: the service obtains a builder,
 * reports when it has started, and passes state changes with the current task name.
 */
package com.calvatix.launcher.downloader

import androidx.core.app.NotificationCompat
import com.calvatix.launcher.downloader.core.DownloadService

interface INotificationBuilder {

    // 返回一个 NotificationCompat.Builder
    fun createNotificationBuilder(service: DownloadService): NotificationCompat.Builder

    // 服务启动完成
    fun onServiceStarted(service: DownloadService)

    // 下载状态更新了
    fun updateNotification(
        service: DownloadService,
        currentTaskName: String,
        builder: NotificationCompat.Builder,
        downloadState: DownloadState
    )
}
