/*
 * Choose a wallpaper image source, preferring a local file that exists over the remote address.
 */
@file:JvmName("PluginWallpaperKt")

package com.drarotia.launcher.shadow.bean

import java.io.File

private fun checkFileExists(filePath: String): Boolean {
    val file = File(filePath)
    return file.exists()
}

/**
 * 获取壁纸缩略图（本地文件存在时优先使用本地路径，否则返回网络图片地址）
 */
fun PluginWallpaper.thumbUrl(): String? {
    return if (thumbLocalPath != null && checkFileExists(thumbLocalPath.removePrefix("file://"))) thumbLocalPath else urlThumb
}

/**
 * 获取壁纸（本地文件存在时优先使用本地路径，否则返回网络图片地址）
 */
fun PluginWallpaper.url(): String {
    return if (localPath != null && checkFileExists(localPath.removePrefix("file://"))) localPath else url
}
