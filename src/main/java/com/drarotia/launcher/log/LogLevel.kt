package com.drarotia.launcher.log

import android.util.Log

/**
 * 日志级别，按优先级从低到高排列：VERBOSE < DEBUG < INFO < WARN < ERROR < ASSERT
 * @property shortName 单字符缩写（V/D/I/W/E/A）
 * @property priority 优先级（与 Android [android.util.Log] 一致，越高越严重）
 */
enum class LogLevel(val shortName: Char, val priority: Int) {
    /**
     * Priorities reuse the android.util.Log constants, so level filtering follows the same order
     * as Logcat.
     */
    VERBOSE('V', Log.VERBOSE),
    DEBUG('D', Log.DEBUG),
    INFO('I', Log.INFO),
    WARN('W', Log.WARN),
    ERROR('E', Log.ERROR),
    ASSERT('A', Log.ASSERT)
}
