/*
 * Holds a shared AppWidgetHost and AppWidgetManager for the launcher. It wraps widget ID
 * allocation, lookup and binding so that failures return null, false or an empty list instead of
 * throwing. host must be assigned before use; until then, calls that touch it end in those failure
 * results.
 */
package com.drarotia.launcher.themes.draggable

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.os.Build
import com.drarotia.launcher.base.BDLog

object WidgetHostManager {
    lateinit var host: AppWidgetHost
    var appWidgetManager: AppWidgetManager? = null
    var initialized = false

    // 分配一个新的 ID
    fun allocateAppWidgetId(): Int? =
        runCatching { host.allocateAppWidgetId() }.getOrElse {
            BDLog.e("Failed to allocate ID", it)
            null
        }

    fun getInstalledWidgetProviders(context: Context): List<AppWidgetProviderInfo> =
        runCatching { AppWidgetManager.getInstance(context)?.installedProviders ?: emptyList() }.getOrNull() ?: emptyList()

    fun hasAppWidgetId(appWidgetId: Int): Boolean =
        runCatching {
            // AppWidgetHost.getAppWidgetIds exists only from API 26, so older devices always
            // report false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) host.appWidgetIds.contains(appWidgetId) else false
        }.getOrDefault(false)

    fun bindWidgetIfAllowed(info: AppWidgetProviderInfo): Pair<Boolean, Int?> {
        // A failed allocation returns (false, null). A null appWidgetManager or a failed bind
        // gives (false, id), and the ID stays allocated.
        val appWidgetId = allocateAppWidgetId() ?: return Pair(false, null)
        return runCatching {
            val allowed = appWidgetManager?.bindAppWidgetIdIfAllowed(appWidgetId, info.provider) == true
            Pair(allowed, appWidgetId)
        }.getOrNull() ?: Pair(false, appWidgetId)
    }
}
