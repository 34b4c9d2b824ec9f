/*
 * Writes log entries to daily text files from one IO coroutine that drains a channel, and can echo
 * each entry to Logcat. Callers send Entry or Flush items into queue. The consumer handles them
 * strictly in order, so a Flush completes only after every item queued before it has been written,
 * which is what flushAndAwait depends on. A second coroutine flushes the shared writer every two
 * seconds. When the channel closes or the scope is cancelled, the consumer flushes and closes the
 * file, while cleanOldLogs and getLogFiles work directly on the log directory.
 */
package com.drarotia.launcher.log

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.BufferedWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel

/**
 * 基于 channel 的单一日志写入协程
 *
 * 通过 channel 序列化所有写入操作，天然避免竞态。
 * 支持按天自动切换文件、过期清理、同步 flush。
 *
 * @param config 日志配置
 * @param fileScope 文件写入用的协程作用域
 */
internal class FileLogger(
    val config: LogConfig,
    fileScope: CoroutineScope,
) {
    // ===== sealed channel 消息 =====

    sealed interface QueueItem {
        data class Entry(val value: LogEntry) : QueueItem
        data class Flush(val completion: CompletableDeferred<Unit>) : QueueItem
    }

    /**
     * The capacity comes from config.channelCapacity, so whether send suspends on a full buffer
     * depends on that value.
     */
    val queue = Channel<QueueItem>(config.channelCapacity)
    /**
     * Only the consumer coroutine opens, replaces or closes this writer; flushJob only calls flush
     * on it.
     */
    @Volatile private var writer: BufferedWriter? = null

    /**
     * Both formats are used only inside writeEntry, which runs solely on the consumer coroutine.
     */
    private val fileDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    private val lineDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
    /**
     * Takes the text after the first colon, for example "app:push" gives "push" and "a:b:c" gives
     * "b:c"; a name without a colon maps to "main".
     */
    private val processTag = if (config.processName.contains(':')) {
        config.processName.substringAfter(':')
    } else {
        "main"
    }

    /**
     * Holds the yyyyMMdd key of the open file; a different key on an entry triggers rotation.
     */
    @Volatile private var currentDate = ""

    private val consumerJob: Job
    private val flushJob: Job

    // ===== 启动两个协程 =====

    init {
        // 消费日志条目
        consumerJob = fileScope.launch(Dispatchers.IO) {
            try {
                // The loop ends only after the channel is closed and every buffered item has been
                // consumed.
                for (item in queue) {
                    when (item) {
                        is QueueItem.Entry -> {
                            // A failing entry is logged and dropped so that later entries and
                            // Flush requests are still processed.
                            try {
                                if (config.consoleEnabled) {
                                    logToLogcat(item.value)
                                }
                                writeEntry(item.value)
                            } catch (e: Exception) {
                                SentryLogcatAdapter.e("FileLogger", "写入日志失败", e)
                            }
                        }
                        is QueueItem.Flush -> {
                            try {
                                writer?.flush()
                            } catch (e: Exception) {
                                SentryLogcatAdapter.e("FileLogger", "flushCurrent 失败", e)
                            }
                            // Completes even when the flush threw, so a caller suspended in
                            // flushAndAwait is not left waiting.
                            item.completion.complete(Unit)
                        }
                    }
                }
            } finally {
                // 通道关闭或协程结束时：刷新缓冲并关闭文件。
                try {
                    // Runs on normal close and on cancellation, so buffered lines reach the file
                    // before the writer is released.
                    writer?.flush()
                    writer?.close()
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("FileLogger", "关闭 Writer 失败", e)
                }
                writer = null
            }
        }

        // 定时自动 flush
        flushJob = fileScope.launch(Dispatchers.IO) {
            // Ends when fileScope is cancelled, because delay throws cancellation at that point.
            while (isActive) {
                delay(2000L)
                try {
                    writer?.flush()
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("FileLogger", "flushCurrent 失败", e)
                }
            }
        }
    }

    // ===== 公开方法 =====

    /** 等待此前入队的日志写入并 flush 完成 */
    suspend fun flushAndAwait() {
        val deferred = CompletableDeferred<Unit>()
        // The Flush item queues behind earlier entries, so await returns only once those are
        // written and flushed.
        queue.send(QueueItem.Flush(deferred))
        deferred.await()
    }

    // ===== 内部写入 =====

    private fun writeEntry(entry: LogEntry) {
        // The file is chosen from the entry's own timestamp, not from the time it is consumed.
        val dateStr = fileDateFormat.format(Date(entry.timestamp))

        if (dateStr != currentDate) {
            writer?.flush()
            writer?.close()
            writer = null
            if (!config.logDir.exists()) config.logDir.mkdirs()
            // Example: prefix "app_" becomes "app", so the main process writes
            // "app_<yyyyMMdd>.txt" and process "push" writes "app.push_<yyyyMMdd>.txt".
            val baseFileName = config.filePrefix.trimEnd('.', '_')
            val fileName = if (processTag.isNotEmpty() && processTag != "main") {
                "$baseFileName.${processTag}_$dateStr.txt"
            } else {
                "${baseFileName}_$dateStr.txt"
            }
            val file = File(config.logDir, fileName)
                // Opens in append mode, so reopening a day's file continues it instead of
                // truncating it.
                writer = BufferedWriter(SentryFileWriter(file, true))
                currentDate = dateStr
        }

        writer?.apply {
            // The line is timestamp, two spaces, [level/tag], (thread), then the message, with any
            // stack trace on following lines.
            val line = buildString {
                append(lineDateFormat.format(Date(entry.timestamp)))
                append("  ")
                append("[${entry.level.shortName}/${entry.tag}]")
                append(" (${entry.threadName}) ")
                append(entry.message)
                if (entry.throwable != null) {
                    append("\n")
                    append(Log.getStackTraceString(entry.throwable))
                }
            }
            write(line)
            newLine()
        }
    }

    // ===== 过期清理 & 文件列表 =====

    suspend fun cleanOldLogs(): Int = withContext(Dispatchers.IO) {
        // Returns 0 when the directory is missing or is not a directory.
        if (!config.logDir.exists() || !config.logDir.isDirectory) return@withContext 0

        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Sets the threshold to local midnight (retentionDays − 1) days back; with 3 that is
            // midnight two days ago, so files last modified earlier are deleted.
            add(Calendar.DAY_OF_YEAR, -(config.retentionDays - 1))
        }
        val threshold = cal.timeInMillis

        var cleaned = 0
        val filter = java.io.FileFilter { file ->
            file.isFile && file.extension.equals("txt", ignoreCase = true)
        }
        // Matches every .txt file in the directory whatever its prefix, and counts only deletions
        // that succeed; a null listing yields 0.
        config.logDir.listFiles(filter)?.forEach { file ->
            if (file.lastModified() < threshold) {
                if (file.delete()) cleaned++
            }
        }
        cleaned
    }

    suspend fun getLogFiles(): List<File> = withContext(Dispatchers.IO) {
        if (!config.logDir.exists() || !config.logDir.isDirectory) return@withContext emptyList()
        val filter = java.io.FileFilter { it.isFile && it.extension.equals("txt", ignoreCase = true) }
        // Names embed yyyyMMdd after the prefix, so files sharing a prefix come out newest first.
        config.logDir.listFiles(filter)
            ?.sortedByDescending { it.name }
            ?: emptyList()
    }

    companion object {
        /** 输出到 Logcat */
        private fun logToLogcat(entry: LogEntry) {
            val msg = if (entry.throwable != null) {
                "${entry.message}\n${Log.getStackTraceString(entry.throwable)}"
            } else {
                entry.message
            }
            val tag = entry.tag
            // VERBOSE, DEBUG and INFO go straight to Log, while WARN, ERROR and ASSERT go through
            // SentryLogcatAdapter.
            when (entry.level) {
                LogLevel.VERBOSE -> Log.v(tag, msg)
                LogLevel.DEBUG -> Log.d(tag, msg)
                LogLevel.INFO -> Log.i(tag, msg)
                LogLevel.WARN -> SentryLogcatAdapter.w(tag, msg)
                LogLevel.ERROR -> SentryLogcatAdapter.e(tag, msg)
                LogLevel.ASSERT -> {
                    SentryLogcatAdapter.wtf(tag, msg)
                }
            }
        }
    }
}
