/*
 * Logs messages to logcat with a banner naming the calling class, method, file and line. Each
 * public method checks enableLog first, builds the text with formatWithCaller, then hands it to
 * printChunked. printChunked splits text longer than 3500 characters into numbered pieces and
 * sends each through printByLevel. Error and warning pieces go through SentryLogcatAdapter, while
 * the other levels go straight to android.util.Log.
 */
package com.drarotia.launcher.base

import io.sentry.android.core.SentryLogcatAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BDLog {

    @JvmStatic
    var enableLog = true

    fun i(msg: String?, tag: String = "BDLog") {
        if (enableLog) printChunked(android.util.Log.INFO, tag, formatWithCaller("I", msg))
    }

    fun d(msg: String?, tag: String = "BDLog") {
        if (enableLog) printChunked(android.util.Log.DEBUG, tag, formatWithCaller("D", msg))
    }

    fun w(msg: String?, tag: String = "BDLog") {
        if (enableLog) printChunked(android.util.Log.WARN, tag, formatWithCaller("W", msg))
    }

    fun e(msg: String?, throwable: Throwable? = null, tag: String = "BDLog") {
        if (!enableLog) return
        val fullMsg = formatWithCaller("E", msg)
        // The stack trace is appended to the banner text, so a long trace is chunked together with
        // the message.
        if (throwable != null) {
            printChunked(android.util.Log.ERROR, tag, fullMsg + "\n" + android.util.Log.getStackTraceString(throwable))
        } else {
            printChunked(android.util.Log.ERROR, tag, fullMsg)
        }
    }

    fun json(msg: String?, tag: String = "BDLog") {
        if (!enableLog) return
        val text = msg?.trim()
        // Text starting with a brace is tried as an object and then as an array; if parsing fails,
        // or the text starts with anything else, the untrimmed original is logged.
        val pretty = when {
            text == null -> "null"
            text.startsWith("{") -> try { JSONObject(text).toString(4) } catch (e: JSONException) {
                try { JSONArray(text).toString(4) } catch (e2: JSONException) { msg }
            }
            text.startsWith("[") -> try { JSONArray(text).toString(4) } catch (e: JSONException) { msg }
            else -> msg
        }
        printChunked(android.util.Log.DEBUG, tag, formatWithCaller("JSON", pretty ?: "null"))
    }

    private fun formatWithCaller(label: String, msg: String?): String {
        val stack = Thread.currentThread().stackTrace
        var target: StackTraceElement? = null
        var foundLogClass = false

        // The caller is the first frame after BDLog's own frames, skipping java.lang.Thread
        for (i in stack.indices) {
            val element = stack[i]
            val className = element.className

            if (className == BDLog::class.java.name) {
                foundLogClass = true
                continue
            }

            // Frames before the first BDLog frame are ignored; after it, BDLog and
            // java.lang.Thread frames are skipped and the next frame counts as the caller.
            if (foundLogClass && !className.startsWith("java.lang.Thread")) {
                target = element
                break
            }
        }

        if (target == null) return "$label - $msg"

        val callerClass = target.className
        val callerMethod = target.methodName
        val callerFile = target.fileName ?: "UnknownFile"
        // Negative line numbers are shown as 0.
        val callerLine = if (target.lineNumber >= 0) target.lineNumber else 0

        return buildString {
            append("=========").append(label).append("=========\n ")
            append(msg).append(" \n")
            append("===================\n ")
            append(callerClass).append('.').append(callerMethod)
                .append("(").append(callerFile).append(":").append(callerLine).append(")")
        }
    }

    private fun printByLevel(level: Int, tag: String, msg: String) {
        when (level) {
            android.util.Log.ERROR -> SentryLogcatAdapter.e(tag, msg)
            android.util.Log.WARN -> SentryLogcatAdapter.w(tag, msg)
            android.util.Log.DEBUG -> android.util.Log.d(tag, msg)
            android.util.Log.INFO -> android.util.Log.i(tag, msg)
            android.util.Log.VERBOSE -> android.util.Log.v(tag, msg)
            else -> android.util.Log.d(tag, msg)
        }
    }

    private fun printChunked(level: Int, tag: String, msg: String) {
        val max = 3500
        if (msg.length <= max) {
            printByLevel(level, tag, msg)
            return
        }
        // Ceiling division: 7001 characters give (7001+3499)/3500 = 3 pieces, with [1/3] and [2/3]
        // holding 3500 each and [3/3] holding one character.
        val total = (msg.length + max - 1) / max
        var start = 0
        var index = 0
        while (start < msg.length) {
            val end = minOf(start + max, msg.length)
            index++
            val chunk = msg.substring(start, end)
            printByLevel(level, tag, "[$index/$total] $chunk")
            start = end
        }
    }
}
