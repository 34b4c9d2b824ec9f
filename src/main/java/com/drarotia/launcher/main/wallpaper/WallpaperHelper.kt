/*
 * Wallpaper path helpers: one rewrites the text after the last dot to jpg, and the other maps a
 * video URL to a file in the current wallpaper directory.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.main.filemanager.imagescan.file.FileUtils
import com.drarotia.launcher.service.cache.FileConfig

import java.io.File

object WallpaperHelper {

    fun replaceExtensionWithJpg(imageUrl: String?): String? {
        var url = imageUrl
        if (url != null) {
            val dotIndex = url.lastIndexOf(".")
            // The last dot anywhere counts, so "a/b.png" becomes "a/b.jpg", and text with no dot
            // comes back unchanged.
            if (dotIndex >= 0) {
                url = url.substring(0, dotIndex + 1) + "jpg"
            }
        }
        return url
    }

    fun getVideoCacheFile(videoUrl: String): File {
        val fileName = FileUtils.formatFileName(videoUrl)
        return File(FileConfig.currentWallpaperDir + File.separator + fileName)
    }

}
