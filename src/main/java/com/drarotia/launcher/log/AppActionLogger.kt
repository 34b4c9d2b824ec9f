/*
 * Writes one info-level log line for a UI or key action as space-separated key=value fields
 * (event, status, pkg, appName, then any extra text). If no usable app name is passed, it is
 * looked up before the line is built.
 */
package com.drarotia.launcher.log

import com.drarotia.launcher.App
import com.drarotia.launcher.service.local.LocalAppService

/**
 * 统一 UI/关键动作日志输出。
 * - 字段至少包含：event/status/pkg/appName。
 */
object AppActionLogger {
    val instance: AppActionLogger get() = this

    fun write(
        tag: String,
        event: String,
        pkg: String,
        status: String,
        appName: String? = null,
        extra: String = ""
    ) {
        // The name comes from the first of these that works: a non-blank appName argument, a
        // non-blank cached name from LocalAppService, the package manager label, or "unknown" if
        // that lookup throws.
        val resolvedName = appName?.takeIf { it.isNotBlank() } ?: run {
            val fromCache = LocalAppService.instance.findAppInfo(pkg)?.name
            if (!fromCache.isNullOrBlank()) {
                fromCache
            } else {
                runCatching {
                    val pm = App.instance.packageManager
                    pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString()
                }.getOrElse { "unknown" }
            }
        }
        // Line breaks become spaces so each record stays on a single log line.
        val safeName = resolvedName.replace('\n', ' ').replace('\r', ' ')
        val msg = buildString {
            append("event=")
            append(event)
            append(" status=")
            append(status)
            append(" pkg=")
            append(pkg)
            append(" appName=")
            append(safeName)
            // extra is appended unchanged after one space, so callers format their own fields,
            // e.g. "event=open status=ok pkg=a.b appName=Foo dur=12".
            if (extra.isNotBlank()) {
                append(' ')
                append(extra)
            }
        }
        Logger.i(tag, msg)
    }
}
