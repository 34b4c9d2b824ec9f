/*
 * Downloads a set of zip archives in parallel, checks each against an expected MD5 and extracts it
 * into its target directory, reporting combined progress as a Flow.
 * downloadAndUnzipFilesTransactional first sends HEAD requests to sum the sizes, then starts one
 * async task per entry. Each task streams its body through downloadFile, records the target
 * directory in processedFiles, verifies the archive with md5 and extracts it with unzipFile. All
 * tasks add to one byte counter under a lock. If any step throws, rollback deletes the files under
 * every recorded directory and the exception is rethrown to the collector.
 */
package com.drarotia.launcher.home

import android.util.Log
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.buffer
import okio.sink
import okio.source

class TxSoDownloader {

    val httpClient = OkHttpClient()
    /**
     * A directory is added only after its archive has finished downloading, so a task that fails
     * mid-download leaves its directory out of rollback.
     */
    private val processedFiles = mutableListOf<File>()

    fun rollback() {
        Log.i("AAA", "rollback ")
        processedFiles.forEach { file ->
            deleteRecursively(file)
        }
        // Clearing the list makes a second call do nothing.
        processedFiles.clear()
    }

    private suspend fun downloadFile(
        url: String, outputFile: File,
        onProgress: (Long) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).build()
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) {
                // The body is never read on failure, so the response is closed here before
                // throwing.
                response.close()
                throw Exception("Failed to download file: $url")
            }
            val body = response.body ?: throw Exception("Response body is null")
            val parentDir = outputFile.parentFile
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs()
            }
            outputFile.sink().buffer().use { sink ->
                body.byteStream().source().buffer().use { source ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    while (source.read(buffer).also { read = it } != -1) {
                        sink.write(buffer, 0, read)
                        // Passes the size of this chunk, not a running total; the caller
                        // accumulates.
                        onProgress(read.toLong())
                    }
                }
            }
        }
    }

    private suspend fun getFileSize(client: OkHttpClient, url: String): Long =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).method("HEAD", null).build()
            // A missing or non-numeric Content-Length gives 0, so that file adds nothing to the
            // total.
            client.newCall(request).execute().use { it.header("Content-Length")?.toLongOrNull() } ?: 0
        }


    private fun md5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        val digestInputStream = file.readBytes()
        val md5Bytes = digest.digest(digestInputStream)
        // Each byte becomes two lowercase hex digits, 32 characters in all; the caller compares
        // ignoring case.
        return md5Bytes.joinToString("") { "%02x".format(it) }
    }


    private fun unzipFile(file: File, targetDir: File) {
        ZipInputStream(file.source().buffer().inputStream()).use { zipIn ->
            val targetPath = targetDir.canonicalPath
            var entry = zipIn.nextEntry
            while (entry != null) {
                // 防止压缩条目路径越出目标目录
                val entryPath = File(targetDir, entry.name).canonicalPath
                // For targetPath /data/x, the entry "../y" resolves to /data/y and is rejected;
                // the separator suffix also rejects a sibling such as /data/xy.
                if (entryPath != targetPath && !entryPath.startsWith(targetPath + File.separator)) {
                    throw Exception("Invalid zip entry: ${entry.name}")
                }
                if (entry.isDirectory) {
                    File(targetDir, entry.name).mkdirs()
                } else {
                    // 确保父目录存在
                    val outFile = File(targetDir, entry.name)
                    outFile.parentFile?.mkdirs()

                    // 写入文件内容
                    outFile.sink().buffer().use { sink ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        while (zipIn.read(buffer).also { read = it } != -1) {
                            sink.write(buffer, 0, read) // 直接写入文件
                        }
                    }
                }
                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
        }
        // Deleting the archive after extraction leaves only the extracted files in the directory.
        file.delete()
    }


    private fun deleteRecursively(file: File) {
        if (!file.exists()) return
        if (file.isFile) {
            file.delete()
            Log.i("AAA", "删除文件:"+file+" ")
        } else {
            // For a directory, only its children are handled: files are deleted and subdirectories
            // are recursed into.
            file.listFiles()?.forEach { child ->
                if (child.isFile) {
                    child.delete()
                } else if (child.isDirectory) {
                    deleteRecursively(child)
                }
            }
        }
    }

    fun downloadAndUnzipFilesTransactional(
        decompressedFiles: List<DecompressedFile>
    ): Flow<CombinedProgress> = channelFlow {

        // 计算所有文件的总大小
        val totalSize = coroutineScope {
            // All sizes are fetched in parallel before any download starts.
            decompressedFiles.map { file ->
                async { getFileSize(httpClient, file.zippedUrl) }
            }
        }.awaitAll().sum()

        var downloadedBytes = 0L

        try {
            val deferredTasks = decompressedFiles.map { file ->
                async {
                    // Positional destructuring: the first component is the download URL, the
                    // second the archive name inside the target directory, the third the expected
                    // MD5 and the fourth the target path.
                    val (url, metAddress, zippedMd5, targetDirAddress) = file
                    val outputFile = File(targetDirAddress, metAddress)

                    downloadFile(url, outputFile) { bytesRead ->
                        synchronized(this@channelFlow) {
                            downloadedBytes += bytesRead
                            val percent = if (totalSize > 0) {
                                ((downloadedBytes * 100) / totalSize).toInt().coerceAtMost(98)
                            } else {
                                0
                            }
                            // trySend does not suspend, so it can run inside this non-suspending
                            // callback while the lock is held.
                            trySend(CombinedProgress(percent, totalSize)) // 实时更新总进度
                        }
                    }

                    val directory = File(targetDirAddress)
                    processedFiles.add(directory)

                    val checkFile = File(targetDirAddress, metAddress)

                    // A missing file or an MD5 mismatch fails this task, which makes awaitAll
                    // throw and triggers rollback.
                    if (checkFile.exists() && md5(checkFile).equals(zippedMd5, ignoreCase = true)) {
                        unzipFile(checkFile, File(targetDirAddress))
                    } else {
                        throw Exception("Failed to zipped file: $url")
                    }
                }
            }

            deferredTasks.awaitAll()
            trySend(CombinedProgress(100, totalSize))
        } catch (e: Exception) {
            Log.i("AAA", "downloadAndUnzipFilesTransactional: ")
            rollback()
            // Rethrowing lets the collector see the failure after cleanup.
            throw e
        }
        // Closes the channel once the final 100 update is sent, which completes collection.
        close()
    }
}
