package com.drarotia.launcher.base.extensions

import android.net.Uri
import java.io.File

/**
 * The check is case-sensitive, and hasFileScheme tests the same prefix.
 */
fun String.isFileScheme(): Boolean {
    return startsWith("file://")
}

/**
 * 判断文件是否为本地path
 */
fun String.hasFileScheme(): Boolean {
    return startsWith("file://")
}

/**
 * 判断uri路径对应的本地文件是否存在
 */
fun String.localFileExists(): Boolean {
    val path = Uri.parse(this)?.path ?: ""
    return File(path).exists()
}
