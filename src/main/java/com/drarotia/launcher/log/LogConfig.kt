package com.drarotia.launcher.log

import java.io.File

/**
 * 日志配置 data class
 * @property logDir 日志文件存储目录
 * @property filePrefix 日志文件名前缀
 * @property processName 写入日志行的进程简写
 * @property minLevel 最低记录级别，低于此级别的日志直接丢弃（不写文件）
 * @property consoleEnabled 是否同时输出到控制台（Logcat）
 * @property channelCapacity Channel 缓冲容量（队列大小）
 * @property retentionDays 日志文件日期保留天数
 */
data class LogConfig(
    val logDir: File,
    val filePrefix: String = "app",
    val processName: String = "",
    val minLevel: LogLevel = LogLevel.VERBOSE,
    val consoleEnabled: Boolean = true,
    val channelCapacity: Int = 1024,
    val retentionDays: Int = 7,
)
