package com.calvatix.launcher.downloader.exception

/**
 * Why a download failed; DownloadException uses the name as its message.
 */
enum class DownloadError {
    // 获取文件元数据失败
    GET_META_DATA_FAILED,
    // 获取文件数据失败
    GET_FILE_DATA_FAILED,
    // 存储空间不足
    STORAGE_NOT_ENOUGH,
}
