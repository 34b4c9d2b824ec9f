/*
 * Queues download tasks by name and runs them on a fixed number of worker coroutines, each
 * downloading one task at a time. add() records a task's progress and hands it to a rendezvous
 * channel. Workers pull from the channel, launch the download through startDownloadTask() and
 * track the running job in pendingJobs until it ends. fetchMetaData() and downloadFile() do
 * blocking HTTP work for each file: a HEAD request to check sizes, then a ranged GET that resumes
 * partial files. cancel() stops a task whether it is still queued or already running.
 */
package com.calvatix.launcher.downloader.core

import android.os.StatFs
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadOption
import com.calvatix.launcher.downloader.DownloadProgress
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.exception.DownloadError
import com.calvatix.launcher.downloader.exception.DownloadException
import com.calvatix.launcher.downloader.model.impl.DownloadFileImpl
import com.calvatix.launcher.downloader.model.impl.DownloadTaskImpl
import com.calvatix.launcher.downloader.repo.DownloadTaskRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class DownloadTaskManager(
    private val limit: Int
) {

    /**
     * SupervisorJob keeps one failed download from cancelling the workers or other downloads; IO
     * suits the blocking HTTP and file calls.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * With no capacity given, this is a rendezvous channel, so send() suspends until a worker is
     * free to receive.
     */
    private val taskChannel = Channel<Triple<DownloadTaskImpl, Boolean, DownloadOption>>().apply {
        invokeOnClose {
            DownloadManager.config.logger.invoke("on channel close", it)
        }
    }

    /**
     * Task name to running download job, written by the worker that took the task.
     */
    private val pendingJobs = ConcurrentHashMap<String, Job>()
    /**
     * Task name to the coroutine that is sending the task into the channel; it stays active while
     * the task waits for a worker.
     */
    private val activeJobs = ConcurrentHashMap<String, Job>()

    private var pollJob: Job? = null

    private val httpClient: OkHttpClient = OkHttpClient.Builder().apply {
        addInterceptor { chain ->
            chain.proceed(chain.request())
        }
        addInterceptor(HttpLoggingInterceptor { message ->
            DownloadManager.config.logger.invoke(message, null)
        }.apply {
            // HEADERS logs request and response lines and headers but no bodies, so file bytes
            // never reach the logger.
            level = HttpLoggingInterceptor.Level.HEADERS
        })
    }.build()


    /**
     * Lazily starts the workers, skips a task whose name is already queued or running, publishes a
     * Waiting state and then enqueues the task.
     */
    fun add(task: DownloadTaskImpl, restart: Boolean, option: DownloadOption) {

        DownloadManager.config.logger.invoke("ensurePollJobStart closeForSend[${taskChannel.isClosedForSend}] ${pollJob?.toString() ?: ""}", null)
        // Workers are only recreated once the earlier poll job has ended.
        if (pollJob?.isActive != true) {
            // Up to `limit` workers take queued tasks and run them one at a time each
            pollJob = scope.launch {
                repeat(limit) {
                    launch {
                        // receiveAsFlow fans out, so each queued task reaches exactly one of the
                        // workers.
                        taskChannel.receiveAsFlow().collect { (queuedTask, _, queuedOption) ->
                            val job = startDownloadTask(queuedTask, queuedOption)
                            pendingJobs[queuedTask.entity.name] = job
                            job.join()
                            // The two-argument remove only deletes the entry if it still maps to
                            // this job.
                            pendingJobs.remove(queuedTask.entity.name, job)
                        }
                    }
                }
            }

            scope.launch {
                pollJob?.join()
                DownloadManager.config.logger.invoke("poll job finished", null)
            }
        }

        DownloadManager.config.logger.invoke("add ${activeJobs[task.entity.name]?.isActive} ${pendingJobs.containsKey(task.entity.name)}", null)

        // A name counts as busy while its send coroutine is active or a worker holds its download
        // job.
        if (activeJobs[task.entity.name]?.isActive == true || pendingJobs.containsKey(task.entity.name)) {
            return
        }

        task.state.value = DownloadState.Waiting().apply {
            progress = DownloadProgress(task.totalCurrentProgress(), task.totalFileSize())
        }

        if (restart) {

            // Restart wipes the task's folder under saveDir and zeroes every file's progress
            // before persisting.
            File(DownloadManager.config.saveDir, task.entity.name).deleteRecursively()

            task.entity.files.forEach {
                it.currentProgress = 0L
            }
            DownloadTaskRepo.saveTask(task)
        } else {
            // Resuming trusts the bytes already on disk, e.g. a 2048-byte partial file resumes at
            // offset 2048.
            task.fileList.forEach {
                (it as DownloadFileImpl).entity.currentProgress = File(it.filePath).length()
            }
        }

        activeJobs[task.entity.name] = scope.launch {
            taskChannel.send(Triple(task, restart, option))
        }

    }

    /**
     * Returns the running download job, or null if the task was only queued or unknown.
     */
    fun cancel(task: DownloadTaskImpl): Job? {
        val cancelledJob = activeJobs.remove(task.entity.name)
        // Cancelling the send coroutine withdraws a task that no worker has received yet.
        cancelledJob?.cancel()

        val pending = pendingJobs.remove(task.entity.name)
        // cancelAndJoin suspends, so it runs in a new coroutine, leaving cancel() non-suspending.
        scope.launch {
            pending?.cancelAndJoin()
        }


        return pending
    }

    private suspend fun startDownloadTask(task: DownloadTaskImpl, option: DownloadOption): Job {
        // The download is a direct child of the supervisor scope, so uncaught failures reach this
        // handler; cancellation does not.
        return scope.launch(CoroutineExceptionHandler { _, throwable ->
            DownloadManager.config.logger.invoke("${task.entity.name} download failed", throwable)
            pendingJobs.remove(task.entity.name)
            task.entity.state = "failed"
            DownloadTaskRepo.saveTask(task)
            // Only a DownloadException carries a DownloadError; any other throwable yields a null
            // error.
            task.state.value = DownloadState.Failed((throwable as? DownloadException)?.error).apply {
                progress = DownloadProgress(task.totalCurrentProgress(), task.totalFileSize())
            }
        }) {
            runDownloadTask(this@DownloadTaskManager, task, option)
        }
    }

    /**
     * Blocks the calling thread for each HEAD request. Once the coroutine is inactive, the
     * remaining files are skipped and the call still resumes normally.
     */
    internal suspend fun fetchMetaData(task: DownloadTaskImpl, option: DownloadOption) = suspendCoroutine<Unit> { cont ->
        runCatching {
            task.fileList.forEach { file ->
                if (cont.context.isActive) {
                    val client = httpClient.newBuilder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .build()
                    val entity = (file as DownloadFileImpl).entity
                    val request = Request.Builder()
                        .head()
                        .headers(Headers.Builder().apply {
                            option.httpHeaders.forEach { (key, values) ->
                                values.forEach { add(key, it) }
                            }
                        }.build())
                        .url(entity.url)
                        .build()
                    val response = client.newCall(request).execute()
                    if (!response.isSuccessful) {
                        throw DownloadException(DownloadError.GET_META_DATA_FAILED, IllegalStateException("Http status ${response.code}"))
                    }
                    // A missing or non-numeric Content-Length is read as 0.
                    val contentLength = response.header("Content-Length")?.toLongOrNull() ?: 0L
                    // Size changed on the server: the partial file is no longer valid
                    if (entity.fileSize != contentLength) {
                        // For example, a stored size of 5000 against a reported 6000 resets
                        // progress to 0 and deletes the partial file.
                        entity.fileSize = contentLength
                        entity.currentProgress = 0L
                        File(file.filePath).delete()
                    }
                }
            }
            cont.resume(Unit)
        }.onFailure {
            cont.resumeWithException(DownloadException(DownloadError.GET_META_DATA_FAILED, it))
        }
    }

    /**
     * Writes the response body into the file starting at currentProgress, updating progress after
     * each chunk so a cancelled or failed transfer can resume later.
     */
    internal suspend fun downloadFile(task: DownloadTaskImpl, file: DownloadFileImpl, option: DownloadOption) = suspendCoroutine<Unit> { cont ->
        runCatching {
            val entity = file.entity
            RandomAccessFile(File(file.filePath), "rw").use { raf ->
                val request = Request.Builder()
                    .get()
                    .headers(Headers.Builder().apply {
                        option.httpHeaders.forEach { (key, values) ->
                            values.forEach { add(key, it) }
                        }
                    }.build())
                    .addHeader("Range", "bytes=${entity.currentProgress}-")
                    .url(entity.url)
                    .build()
                val response = httpClient.newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    throw DownloadException(DownloadError.GET_FILE_DATA_FAILED, IllegalStateException("Http status ${response.code}"))
                }
                // A full-body answer means the Range header was ignored, so the file starts over
                if (response.code == 200) {
                    entity.currentProgress = 0L
                    raf.setLength(0L)
                }
                // Resume writing where the previous download stopped
                raf.seek(entity.currentProgress)
                response.body?.use { body ->
                    val buffer = ByteArray(1024)
                    // Stops at end of stream or as soon as the coroutine is cancelled, leaving a
                    // partial file whose length matches currentProgress.
                    while (cont.context.isActive) {
                        val read = body.byteStream().read(buffer)
                        if (read < 0) {
                            break
                        }
                        raf.write(buffer, 0, read)
                        entity.currentProgress += read
                    }
                }
                // Flushes to the device so the file length that add() later reads reflects every
                // byte counted.
                raf.fd.sync()
            }
            // The two log messages differ only by whether the job was cancelled.
            if (cont.context[Job]?.isCancelled == true) {
                DownloadManager.config.logger.invoke("${file.filePath} \u5df2\u53d6\u6d88", null)
            } else {
                DownloadManager.config.logger.invoke("${file.filePath} \u4e0b\u8f7d\u6210\u529f", null)
            }
            cont.resume(Unit)
        }.onFailure {
            // Any failure, including a thrown DownloadException, is wrapped again as
            // GET_FILE_DATA_FAILED.
            cont.resumeWithException(DownloadException(DownloadError.GET_FILE_DATA_FAILED, it))
        }
    }

    internal fun getFreeSpace(path: String): Long {
        val stat = StatFs(path)
        // For example, 1000 available blocks of 4096 bytes give 4,096,000 bytes.
        return stat.availableBlocksLong * stat.blockSizeLong
    }
}
