/*
 * Routes Shadow framework logging to Android's Log. Each requested logger name becomes the log
 * tag, each level maps to the matching Log call, and the throwable overload passes the stack trace
 * along.
 */
package com.drarotia.launcher.shadow

import android.util.Log
import com.tencent.shadow.core.common.ILoggerFactory
import com.tencent.shadow.core.common.Logger

/**
 * Shadow 日志工厂：把 Shadow 框架的日志输出到 Android Log（App.onCreate 中设置）。
 */
class AndroidLogLoggerFactory : ILoggerFactory {

    /**
     * Builds a new logger on each call; a logger holds only its tag.
     */
    override fun getLogger(name: String): Logger = AndroidLogLogger(name)

    private class AndroidLogLogger(private val tag: String) : Logger {
        override fun getName(): String = tag

        override fun debug(msg: String) {
            Log.d(tag, msg)
        }

        override fun info(msg: String) {
            Log.i(tag, msg)
        }

        override fun warn(msg: String) {
            Log.w(tag, msg)
        }

        override fun error(msg: String) {
            Log.e(tag, msg)
        }

        override fun error(msg: String, t: Throwable) {
            Log.e(tag, msg, t)
        }
    }
}
