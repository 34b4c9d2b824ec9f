/*
 * Computes a file's absolute path from its entity on every access, as saveDir/taskName/fileName,
 * so a changed save directory in the config applies at once.
 */
package com.calvatix.launcher.downloader.model.impl

import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity
import com.calvatix.launcher.downloader.model.DownloadFile
import java.io.File

class DownloadFileImpl(val entity:DownloadFileEntity): DownloadFile {
    override val filePath: String
        get() = File(File(DownloadManager.config.saveDir, entity.taskName), entity.fileName).absolutePath

}
