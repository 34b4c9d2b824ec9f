/*
 * Describes an app widget waiting to be placed, carrying its cell, span, container, provider info
 * and widget id, and passing type code 2 to PendingAddItemInfo.
 */
package com.drarotia.launcher.theme.component.center.ext

import android.appwidget.AppWidgetProviderInfo
import com.drarotia.launcher.theme.component.center.card.AppWidgetCardView
import com.drarotia.launcher.themes.draggable.PendingAddItemInfo

class PendingAddAppWidgetInfo(
    id: Int,
    cellX: Int,
    cellY: Int,
    spanX: Int,
    spanY: Int,
    container: Int,
    title: CharSequence,
    val appWidgetId: Int = -1,
    val appWidgetProviderInfo: AppWidgetProviderInfo
) : PendingAddItemInfo(id, cellX, cellY, spanX, spanY, container, title, 2) {

    var widgetCardView: AppWidgetCardView? = null
}
