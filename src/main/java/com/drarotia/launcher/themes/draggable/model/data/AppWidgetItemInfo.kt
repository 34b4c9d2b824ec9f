package com.drarotia.launcher.themes.draggable.model.data

import android.appwidget.AppWidgetProviderInfo

/**
 * A system app widget placed on the workspace (item type 2). appWidgetId is set once the widget
 * is bound.
 */
class AppWidgetItemInfo(
    itemType: Int,
    container: Int,
    screenId: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    var appWidgetId: Int,
    val appWidgetProviderInfo: AppWidgetProviderInfo
) : ItemInfo(appWidgetId, itemType, container, screenId, cellX, cellY, null, spanX, spanY)
