/*
 * Streams a file over HTTP into a given path and reports percentage progress as a Flow.
 * downloadFile runs the blocking OkHttp call on the IO dispatcher and passes the body stream to
 * saveToFileWithProgress. The saver's per-chunk callback turns byte counts into progress events.
 * The saver writes to a sibling ".download" file, forces it to disk, then puts it in place of the
 * destination and fsyncs the directory through syncDirectory. Any failure removes the temporary
 * file and reaches the flow's collector as an exception.
 */
package com.drarotia.launcher.shadow

import android.system.Os
import android.system.OsConstants
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class PluginDownloader(
    useLocalFileInterceptor: Boolean = false,
) {
    val client: OkHttpClient =
        OkHttpClient
            .Builder()
            .apply {
                if (useLocalFileInterceptor) {
                    addInterceptor(LocalFileInterceptor())
                }
            }.build()

    fun downloadFile(
        url: String,
        destinationPath: String,
    ): Flow<PluginDownloadProgress> =
        channelFlow {
            // execute() blocks, so the request and the file write both run on the IO dispatcher
            // rather than in the collector's context.
            withContext(Dispatchers.IO) {
                val request = Request.Builder().url(url).build()

                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Failed to download file: ${response.message}")
                    }

                    val body = response.body ?: throw IOException("Response body is null")
                    // contentLength() is -1 when the length is unknown; in that case no
                    // intermediate progress is sent, only the final 100.
                    val totalBytes = body.contentLength()
                    var downloadedBytes = 0L

                    saveToFileWithProgress(body.byteStream(), destinationPath) { bytesRead ->
                        downloadedBytes += bytesRead
                        if (totalBytes > 0) {
                            // Capped at 99 so that 100 appears only after the file is in place.
                            // For example, 512 of 1024 bytes gives 50, and the last chunk reaching
                            // 1024 still gives 99. trySend never suspends, so an update is dropped
                            // if the channel cannot accept it.
                            val progress = (downloadedBytes * 100 / totalBytes).toInt().coerceIn(0, 99)
                            trySend(PluginDownloadProgress(progress))
                        }
                    }

                    trySend(PluginDownloadProgress(100))
                }
            }
            // Reached only on success; an exception ends the flow with that error instead.
            close()
        }

    private fun saveToFileWithProgress(
        inputSource: InputStream,
        destinationPath: String,
        onProgress: (Long) -> Unit,
    ) {
        val destinationFile = File(destinationPath).absoluteFile
        val destinationParent = destinationFile.parentFile ?: throw IOException("Destination parent is null")
        if (!destinationParent.exists()) {
            // mkdirs can return false when the directory was created concurrently, so its
            // existence is checked again before failing.
            if (!destinationParent.mkdirs() && !destinationParent.exists()) {
                throw IOException("Failed to create directory: ${destinationParent.absolutePath}")
            }
            // Syncs the grandparent so that the new directory entry itself is durable.
            syncDirectory(destinationParent.parentFile)
        } else if (!destinationParent.isDirectory) {
            throw IOException("Path is not directory: ${destinationParent.absolutePath}")
        }

        // Write to a temporary file first, then swap it in place of the destination
        val tmpFile = File(destinationParent, "${destinationFile.name}.download")
        // A temp file left by an interrupted earlier run is removed so the copy starts from an
        // empty file.
        if (tmpFile.exists()) {
            if (!tmpFile.delete()) {
                throw IOException("Failed to delete temp file: ${tmpFile.absolutePath}")
            }
        }

        try {
            inputSource.use { source ->
                SentryFileOutputStream.Factory.create(FileOutputStream(tmpFile), tmpFile).use { outputSource ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int
                    while (source.read(buffer).also { bytesRead = it } != -1) {
                        outputSource.write(buffer, 0, bytesRead)
                        onProgress(bytesRead.toLong())
                    }
                    outputSource.flush()
                    // Flushing and fsyncing make the bytes durable before the rename exposes them
                    // under the final name.
                    outputSource.fd.sync()
                }
            }
            if (destinationFile.exists()) {
                // The old file is deleted before the rename, so for a short window nothing exists
                // at the destination path.
                if (!destinationFile.delete()) {
                    throw IOException("Failed to delete old file: ${destinationFile.absolutePath}")
                }
            }
            if (!tmpFile.renameTo(destinationFile)) {
                throw IOException("Failed to rename temp file: ${tmpFile.absolutePath}")
            }
            // Makes the rename durable in the directory.
            syncDirectory(destinationParent)
        } catch (e: Exception) {
            // Removes the partial temp file and then rethrows the original error unchanged.
            if (tmpFile.exists()) {
                tmpFile.delete()
                syncDirectory(destinationParent)
            }
            throw e
        }
    }

    companion object {
        private fun syncDirectory(directory: File?) {
            if (directory == null || !directory.exists()) {
                return
            }

            // Failures are only logged as warnings, so a directory that cannot be opened or synced
            // never fails the download.
            runCatching {
                val fd = Os.open(directory.absolutePath, OsConstants.O_RDONLY, 0)
                try {
                    Os.fsync(fd)
                } finally {
                    Os.close(fd)
                }
            }.onFailure { e ->
                SentryLogcatAdapter.w("PluginDownloader", "syncDirectory failed: ${directory.absolutePath}", e)
            }
        }
    }
}
