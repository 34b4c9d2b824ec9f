package com.drarotia.launcher.home

import androidx.annotation.Keep

/**
 * 表示已解压缩文件的数据类。
 *
 * @property zippedUrl 压缩文件的 URL。
 * @property zippedName 压缩文件的名称。
 * @property zippedFileMd5Hash 压缩文件的 MD5 哈希值。
 * @property unzippedPath 解压缩文件的路径。
 */
@Keep
data class DecompressedFile(
    val zippedUrl: String,
    val zippedName: String,
    val zippedFileMd5Hash: String,
    val unzippedPath: String,
)
