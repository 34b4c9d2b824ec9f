/*
 * Collects log calls from anywhere in the process, stamps each with a time and thread name,
 * filters it by the configured minimum level and hands it to a file logger's queue without
 * blocking the caller. init creates the file logger once and starts deleting expired log files on
 * a background IO coroutine. Until init runs, every call returns without recording anything. All
 * level shortcuts funnel through write, which reads the shared fileLogger field, so init must come
 * before any call whose message should be kept.
 */
package com.drarotia.launcher.log

import android.app.Application
import android.os.Build
import com.drarotia.launcher.App
import com.drarotia.launcher.service.cache.FileConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 统一日志 API。提供 v / d / i / w / e / a 6 个级别。
 *
 * ### 使用方式
 * ```kotlin
 * // 1. 在 Application.onCreate 中初始化
 * Logger.init(this)
 *
 * // 2. 在代码中记录日志
 * Logger.i("ModuleName", "something happened")
 * Logger.e("ModuleName", "crash occurred", exception)
 * ```
 *
 * ### 生命周期
 * 仅在 Application 中调用 [init]，整个进程存活时有效。重复调用无效。
 */
object Logger {

    /**
     * Null until init runs; write reads it on every call and drops messages while it is null.
     */
    internal var fileLogger: FileLogger? = null
    /**
     * IO-dispatched scope for background file work; SupervisorJob keeps one failed child from
     * cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 便捷方法
    fun v(tag: String = "App", message: String) = dispatch(LogLevel.VERBOSE, tag, message)
    fun d(tag: String = "App", message: String) = dispatch(LogLevel.DEBUG, tag, message)
    fun i(tag: String = "App", message: String) = dispatch(LogLevel.INFO, tag, message)
    fun w(tag: String = "App", message: String) = dispatch(LogLevel.WARN, tag, message)
    /**
     * Only the ERROR shortcut accepts a throwable; it calls write directly instead of dispatch,
     * with the same effect.
     */
    fun e(tag: String = "App", message: String, throwable: Throwable? = null) = write(LogLevel.ERROR, tag, message, throwable)
    fun a(tag: String = "App", message: String) = dispatch(LogLevel.ASSERT, tag, message)
    fun info(tag: String = "App", message: String) = i(tag, message)
    /**
     * Alias for e without a throwable, so no stack trace is attached.
     */
    fun error(tag: String = "App", message: String) = e(tag, message)

    fun dispatch(level: LogLevel, tag: String, message: String, throwable: Throwable? = null) {
        write(level, tag, message, throwable)
    }

    /**
     * 统一日志写入入口，所有日志方法最终调用此函数。
     * 创建 [LogEntry] 并按级别过滤后写入 Channel（不阻塞）。
     */
    fun write(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        val logger = fileLogger ?: return
        // An empty tag falls back to "App", and the timestamp and thread name are captured on the
        // calling thread, before level filtering.
        val entry = LogEntry(
            level = level,
            tag = tag.ifEmpty { "App" },
            message = message,
            timestamp = System.currentTimeMillis(),
            threadName = Thread.currentThread().name,
            throwable = throwable,
        )
        // Compares Android priorities: with minLevel VERBOSE (2), an INFO call (4) passes because
        // 4 >= 2, while lower levels are discarded; trySend does not suspend the caller.
        if (level.priority >= logger.config.minLevel.priority) {
            // 不会阻塞调用线程
            logger.queue.trySend(FileLogger.QueueItem.Entry(entry))
        }
    }

    /**
     * 初始化日志系统（仅调用一次）。
     *
     * 创建 [FileLogger]，并在协程中清理过期日志文件。
     */
    fun init(context: App) {
        // Returns early once a logger exists, so later calls keep the first config.
        if (fileLogger != null) return // 防重入
        val appCtx = context.applicationContext

        // 初始化日志文件存放目录
        val config = LogConfig(
            logDir = File(FileConfig.appLogDir),//日志文件路径
            filePrefix = appCtx.packageName,
            processName = getProcessName(appCtx),
            minLevel = LogLevel.VERBOSE,
            consoleEnabled = true,
            channelCapacity = 1024,
            retentionDays = 3
        )
        if (fileLogger == null) {
            // The logger is published before cleanup starts, so writes can be queued while old
            // files are still being removed.
            val logger = FileLogger(config, scope)
            fileLogger = logger
            // Cleanup runs on the IO scope, so init returns without waiting for it.
            scope.launch {
                logger.cleanOldLogs()
            }
        }
    }

    /** 获取当前进程简写名（API 28+ 直接读取，28 以下通过反射 ActivityThread）*/
    private fun getProcessName(context: android.content.Context): String {
        // Android 9 and above expose the process name directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            try {
                // Below Android 9, the name is read through ActivityThread's static
                // currentProcessName by reflection; a null or non-String result, or any exception,
                // falls back to the package name.
                val atClass = Class.forName("android.app.ActivityThread")
                val method = atClass.getDeclaredMethod("currentProcessName")
                method.isAccessible = true
                val pName = method.invoke(null)
                (pName as? String) ?: context.packageName
            } catch (_: Exception) {
                context.packageName
            }
        }
    }

}
