/*
 * Bundles the settings held in DownloadManager.config; logging, HTTP logging and custom
 * notifications are optional and default to a no-op, off and null.
 */
package com.calvatix.launcher.downloader

import android.app.Application
import androidx.annotation.Keep

@Keep
data class DownloadConfig(
    val application: Application,
    val saveDir: String,
    val notifyRate: Long, // 下载状态回调频率
    val maxTask: Int, // 最大同时下载任务数量
    val logger: (String, Throwable?) -> Unit = { _, _ -> }, // 自定义日志输出
    val showHttpLog: Boolean = false, // true 显示 http 日志
    val notificationBuilder: INotificationBuilder? = null // 自定义通知
)
