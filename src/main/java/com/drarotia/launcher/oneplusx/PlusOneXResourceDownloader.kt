/*
 * Downloads a list of zip archives over HTTP in parallel, unpacks each one into its target
 * directory, and reports combined progress as a Flow of percentages.
 * downloadAndUnzipFilesTransactional first sends HEAD requests and sums their Content-Length
 * values. It then runs downloadFile followed by unzipFile for each entry, feeding byte counts into
 * one shared counter. Written files are fsynced and their parent directories synced through
 * syncDirectory so new entries persist. Extraction directories are recorded in processedFiles,
 * which rollback reads and clears when any task throws.
 */
package com.drarotia.launcher.oneplusx

import android.system.Os
import android.system.OsConstants
import android.util.Log

import java.io.File
import java.io.IOException
import java.util.zip.ZipEntry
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

import okio.FileSystem
import okio.Path
import okio.buffer
import okio.use

class PlusOneXResourceDownloader {

    /**
     * One client serves both the HEAD size queries and the GET downloads.
     */
    private val httpClient = OkHttpClient()

    /**
     * 过程文件路径
     */
    private val processedFiles = ArrayList<File>()


    /**
     * Creates the directory and any missing ancestors recursively, parents first, so each mkdir
     * has an existing parent. Throws IOException if a path component exists as a regular file.
     */
    private fun ensureDirectory(file: File) {
        if (file.exists()) {
            if (!file.isDirectory) {
                throw IOException("${file.absolutePath} is not a directory")
            }
            return
        }
        // 1. 先创建父目录
        file.parentFile?.let { ensureDirectory(it) }
        // 2. 再创建当前目录
        if (!file.exists()) {
            // The isDirectory check tolerates the directory appearing between the exists test and
            // mkdir.
            if (!file.mkdir() && !file.isDirectory) {
                throw IOException("Failed to create directory: ${file.absolutePath}")
            }
        }
        // 3. 同步父目录的inode信息，确保目录本身持久化
        syncDirectory(file.parentFile)
    }


    /**
     * 使用流式下载文件，并报告下载进度
     */
    private suspend fun downloadFile(url: String, outputFile: File, onProgress: (Long) -> Unit) {
        // The blocking execute call and the file writes run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).build()
            val response = httpClient.newCall(request).execute()

            response.use {
                if (!it.isSuccessful) throw Exception("Failed to download file: $url")

                val body = it.body ?: throw Exception("Response body is null")
                // 准备输出流
                val fileOutput =
                    outputFile.parentFile?.let { it1 -> ensureDirectory(it1) }.let { outputFile }
                val outputStream = fileOutput.outputStream()
                outputStream.use { output ->
                    val inputStream = body.byteStream()

                    inputStream.use { input ->
                        val buffer = ByteArray(8 * 1024) // 8KB缓冲区
                        // onProgress receives each chunk's size, not a running total; a
                        // 20,000-byte body reports 8192, 8192, then 3616.
                        while (true) {
                            val bytesRead = input.read(buffer)
                            if (bytesRead == -1) break // EOF

                            // 写入文件
                            output.write(buffer, 0, bytesRead)
                            // 报告进度
                            onProgress(bytesRead.toLong())
                        }
                    }
                    output.flush()
                    // Forces file data to storage; the parent directory is synced afterward so the
                    // new directory entry also persists.
                    output.fd.sync()
                }
                outputFile.parentFile?.let { it1 -> syncDirectory(it1) }
            }
        }
    }

    /**
     * 获取zip文件大小
     */
    private suspend fun getFileSize(client: OkHttpClient, url: String): Long {
        return withContext(Dispatchers.IO) {
            // 1. 构建HEAD请求（只获取头信息，不下载内容）
            val headRequest = Request.Builder()
                .url(url)
                .head() // 核心：用HEAD方法替代GET
                .build()

            // 2. 执行同步请求
            val response = client.newCall(headRequest).execute()
            // The header expression is the lambda's result; a missing or non-numeric
            // Content-Length gives 0.
            response.use {
                // 3. 从Content-Length头中获取文件大小（单位：字节）
                response.header("Content-Length")?.toLongOrNull() ?: 0L // 无此头时返回0

            }
        }
    }


    /**
     * 从 Okio Path 读取 GLSL 文件内容（支持大文件）
     * @param path Okio 的 Path 对象
     * @return 文件的文本内容
     */
    private suspend fun getGlslContent(path: Path): String {
        // The whole file is read into one String, so its size is bounded by available heap.
        return withContext(Dispatchers.IO) {
            // 1. 通过 FileSystem 打开文件流
            val fileSystem = FileSystem.SYSTEM

            // 2. 用 Okio 可靠读取流（自动处理分片和 EOF）
            // use 方法会自动关闭流，避免资源泄漏
            fileSystem.source(path).buffer().use { bufferedSource ->
                // 读取全部内容（Okio 内部优化了大数据读取）
                bufferedSource.readUtf8()
            }
        }
    }

    /**
     * Opens the directory read-only and fsyncs its descriptor so created or removed entries
     * persist. Null or non-directory arguments do nothing, and errors are logged rather than
     * thrown, so a failed sync never aborts the caller.
     */
    private fun syncDirectory(directory: File?) {
        if (directory != null && directory.exists() && directory.isDirectory) {
            try {
                val fd = Os.open(
                    directory.absolutePath,
                    OsConstants.O_RDONLY,
                    0
                )
                try {
                    Os.fsync(fd) // 同步目录的inode内容
                } finally {
                    // The descriptor is closed even when fsync throws.
                    Os.close(fd)
                }
            } catch (e: Exception) {
                Log.e("PlusOneX", "syncDirectory failed: ${directory.absolutePath}", e)
            }
        }
    }


    /**
     * 防止 zip 条目路径越出解压目录
     */
    private fun requireInside(directory: File, file: File) {
        // Canonical paths resolve ".." and symlinks, so an entry "../x" under /data/out becomes
        // /data/x and fails the prefix test.
        val base = directory.canonicalPath
        val path = file.canonicalPath
        // Appending the separator stops /data/outside from passing for base /data/out.
        if (path != base && !path.startsWith(base + File.separator)) {
            throw IOException("Zip entry is outside of the target directory: ${file.path}")
        }
    }


    /**
     * Streams entries in archive order into outputDirectory. The archive is deleted only after
     * every entry succeeds; a thrown exception leaves it in place.
     */
    private fun unzipFile(zipFile: File, outputDirectory: File) {
        val zipInput = zipFile.inputStream().let { input ->
            ZipInputStream(input)
        }
        zipInput.use { zis ->
            var entry: ZipEntry? = zis.nextEntry

            while (entry != null) {
                if (entry.isDirectory) {
                    // 创建子目录
                    File(outputDirectory, entry.name).let { dir ->
                        requireInside(outputDirectory, dir)
                        ensureDirectory(dir)
                        syncDirectory(dir) // 同步新目录
                    }
                } else {
                    val outputFile = File(outputDirectory, entry.name)
                    requireInside(outputDirectory, outputFile)

                    // 确保父目录存在
                    outputFile.parentFile?.let {
                        ensureDirectory(it)
                    }

                    // 写入文件内容
                    outputFile.outputStream().use { fos ->
                        val buffer = ByteArray(8 * 1024)
                        while (true) {
                            // Returns -1 at the end of the current entry, not the whole archive.
                            val length = zis.read(buffer)
                            if (length == -1) break
                            fos.write(buffer, 0, length)
                        }
                        fos.flush()
                        fos.fd.sync() // 同步文件内容到磁盘
                    }

                    // 同步文件所在目录
                    syncDirectory(outputFile.parentFile)
                }

                // Skips any unread entry data before advancing to the next entry.
                zis.closeEntry()
                entry = zis.nextEntry
            }
        }

        // The directory is synced only when the delete succeeded.
        if (zipFile.delete()) {
            syncDirectory(zipFile.parentFile)
        }
    }


    /**
     *
     * 下载并解压一组文件，失败时回滚
     *
     */
    fun downloadAndUnzipFilesTransactional(
        decompressedFiles: List<DecompressedFile>,
    ): Flow<CombinedProgress> = channelFlow {

        // 1. 并行计算总下载大小
        val totalSize = coroutineScope {
            // Size queries run concurrently before the try block, so a failure here ends the flow
            // without calling rollback.
            decompressedFiles.map { file ->
                async { getFileSize(httpClient, file.zippedUrl) }
            }
        }.awaitAll().sum()

        // 2. 线程安全的进度跟踪
        var totalDownloaded = 0L

        try {
            // Called from parallel downloads; the lock serializes updates to totalDownloaded. With
            // a total of 1,000,000, reaching 500,000 gives 50. Reaching the full size gives 100,
            // capped to 98, which reserves 100 for after every unzip. trySend doesn't suspend
            // inside the lock, and its result is ignored.
            val downloadProgressUpdate: (Long) -> Unit = { bytes ->
                synchronized(this@channelFlow) {
                    totalDownloaded += bytes
                    // 成比例计算进度，上限为 98%
                    val percent = if (totalSize > 0) {
                        (totalDownloaded * 100 / totalSize).toInt().coerceAtMost(98)
                    } else {
                        // When every size is unknown, progress stays at 0 until the final 100.
                        0
                    }
                    this@channelFlow.trySend(CombinedProgress(percent))
                }
            }

            // 3. 隔离且有状态的任务：使用 async 并行下载和解压
            // 如果任何一个任务失败，awaitAll() 将会抛出异常
            decompressedFiles.map { fileInfo ->
                async {

                    // The archive is saved inside its own extraction directory, and unzipFile
                    // removes it afterward.
                    val zipFile = File(fileInfo.unzippedPath, fileInfo.zippedName)
                    // 下载
                    downloadFile(fileInfo.zippedUrl, zipFile, downloadProgressUpdate)
                    // 解压到指定目录
                    val unzippedPath = File(fileInfo.unzippedPath)
                    //记录 解压之后的目录。回滚使用
                    processedFiles.add(unzippedPath)
                    unzipFile(zipFile, unzippedPath)

                }
            }.awaitAll()

            // 所有任务成功完成

            send(CombinedProgress(100))


        } catch (e: Exception) {
            // 4. 失败处理：触发回滚
            Log.i("PlusOneX", "downloadAndUnzipFilesTransactional: ")
            // Runs for download or unzip failures; the exception then propagates to the collector.
            rollback()

            //重新抛出该异常，通知上层调用失败
            throw e
        }
        // Ends the channel after the final 100 has been sent.
        close()
    }


    /**
     * 回滚：输出已记录的解压目录并清空记录
     */
    fun rollback() {
        // Prints each recorded directory that still exists, then clears the list, so a second call
        // finds nothing.
        Log.i("PlusOneX", "rollback ")

        for (file in processedFiles) {
            if (file.exists()) {
                println("Deleted: $file")
            }
        }
        processedFiles.clear()
    }

}
