/*
 * Logging helpers that print only while enabled is true. They split long messages into CHUNK_SIZE
 * pieces and route each piece by level to android.util.Log or SentryLogcatAdapter. The public
 * wrappers check enabled and pass a fixed tag or the caller's tag to logChunked, which calls
 * printLog once per piece. logChunked itself does not check enabled, so direct callers check it
 * themselves, as LocationHelper does.
 */
package com.drarotia.launcher.main.location.utils

import android.util.Log
import io.sentry.android.core.SentryLogcatAdapter

class LogUtil {
    companion object {
        /**
         * 【日志开关】 控制是否打印日志的总开关
         */
        var enabled = false

        /**
         * Each printed piece holds 3072 characters.
         */
        private const val CHUNK_SIZE = 3 * 1024

        @JvmStatic
        fun logInfo(content: String?) {
            if (enabled) {
                logChunked(Log.INFO, "TsLog", content)
            }
        }

        fun logGaode(content: String?) {
            if (enabled) {
                logChunked(Log.DEBUG, "GaodeLocation", content)
            }
        }

        /**
         * Null chunks are dropped. WARN and ERROR both go through SentryLogcatAdapter.e, and any
         * other level falls back to Log.d.
         */
        private fun printLog(level: Int, tag: String?, chunk: String?) {
            if (chunk == null) return
            when (level) {
                Log.VERBOSE -> Log.v(tag, chunk)
                Log.DEBUG -> Log.d(tag, chunk)
                Log.INFO -> Log.i(tag, chunk)
                Log.WARN -> SentryLogcatAdapter.e(tag, chunk)
                Log.ERROR -> SentryLogcatAdapter.e(tag, chunk)
                else -> Log.d(tag, chunk)
            }
        }

        /**
         * 专门用于将长字符串切片打印的辅助函数
         */
        fun logChunked(level: Int, tag: String?, message: String?) {
            // 增加非空和空字符串检查，如果为空则直接返回
            if (tag.isNullOrEmpty() || message.isNullOrEmpty()) {
                return
            }

            var remainingMessage: String = message

            // 只要剩余的消息长度超过了单次打印最大值，就进行切片
            while (remainingMessage.length > CHUNK_SIZE) {
                // 提取出每次打印的最大长度的字符串切片
                val chunk = remainingMessage.substring(0, CHUNK_SIZE)

                // chunk is the prefix, so its first occurrence starts at index 0 and this drops
                // exactly the first 3072 characters. For a 7000-character message the pieces are
                // 3072, 3072 and 856.
                remainingMessage = remainingMessage.replaceFirst(chunk, "")

                // 按指定级别打印切片
                printLog(level, tag, chunk)
            }

            // 打印最后剩余的字符部分（可能小于或等于 CHUNK_SIZE）
            printLog(level, tag, remainingMessage)
        }

        /** Debug-level log under the caller's tag, printed only while enabled. */
        fun d(tag: String?, message: String?) {
            if (enabled) {
                logChunked(Log.DEBUG, tag, message)
            }
        }

        fun logVerbose(tag: String?, message: String?) {
            if (enabled) {
                logChunked(Log.VERBOSE, tag, message)
            }
        }
    }
}
