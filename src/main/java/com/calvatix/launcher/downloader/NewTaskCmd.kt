package com.calvatix.launcher.downloader

import androidx.annotation.Keep

/**
 * 开始新下载任务的数据结构.
 * 设置 [taskName] 为任务名称.
 * 设置 [filesInfo] 包含任务中文件在 [FileDownloadInfo] 中的信息.
 * 如果需要携带其他额外信息, 可以放在 [extra] 中.
 *
 * @property taskName 任务名称.
 * @property filesInfo 文件信息列表.
 * @property extra 可选的额外信息.
 */
@Keep
data class NewTaskCmd(
    val taskName: String,
    val filesInfo: List<FileDownloadInfo>,
    val extra: String = ""
)
