/*
 * Exposes the on-disk path of one file in a download task.
 */
package com.calvatix.launcher.downloader.model

interface DownloadFile {
    val filePath:String
}
