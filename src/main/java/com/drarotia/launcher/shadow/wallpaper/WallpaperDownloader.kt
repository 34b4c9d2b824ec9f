package com.drarotia.launcher.shadow.wallpaper

import android.util.Log
import com.drarotia.launcher.service.cache.FileConfig
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object WallpaperDownloader {

    suspend fun downloadWallpaper(url: String): String? {
        if (url.startsWith("file://")) {
            Log.d("WallpaperDownloader", "downloadFile:  fileUrl:  $url ")
            return url.removePrefix("file://")
        }
        if (url.isEmpty()) {
            return null
        }
        val localFileName = url.substringBefore("?").substringAfterLast("/")
        val localFile = File(FileConfig.currentWallpaperDir, localFileName)

        // Reuse the cached file when its size matches the remote Content-Length
        if (localFile.exists()) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(url)
                    .method("HEAD", null)
                    .build()
                val contentLength = client.newCall(request).execute().use { response ->
                    response.header("Content-Length")?.toLongOrNull()
                }
                // A missing or non-numeric header gives null, which forces a fresh download.
                if (contentLength != null && contentLength == localFile.length()) {
                    return localFile.absolutePath
                }
            } catch (e: Exception) {
            }
        }

        return withContext(Dispatchers.IO) {
            try {
                val wallpaperDir = File(FileConfig.currentWallpaperDir)
                if (!wallpaperDir.exists()) {
                    wallpaperDir.mkdirs()
                }

                val connection = URL(url).openConnection()
                connection.connect()

                connection.getInputStream().use { input ->
                    FileOutputStream(localFile).use { output ->
                        input.copyTo(output)
                        output.flush()
                        output.fd.sync()
                    }
                }

                println("File downloaded to: ${localFile.absolutePath}")
            } catch (e: Exception) {
                // Deleting the file stops a truncated copy from being reused later by the size
                // check.
                localFile.delete()
                throw e
            }
            localFile.absolutePath
        }
    }
}
