package com.drarotia.launcher.log

/**
 * 日志条目 data class
 * @property level 日志级别
 * @property tag 日志标签
 * @property message 日志内容
 * @property timestamp 写入时刻（[System.currentTimeMillis]）
 * @property threadName 写入线程名称
 * @property throwable 关联异常（可空，用于记录堆栈）
 */
data class LogEntry(
    val level: LogLevel,
    val tag: String,
    val message: String,
    val timestamp: Long,
    val threadName: String,
    val throwable: Throwable? = null
)
