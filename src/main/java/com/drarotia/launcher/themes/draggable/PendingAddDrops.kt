package com.drarotia.launcher.themes.draggable

import com.drarotia.launcher.theme.component.center.card.AppWidgetCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo

/**
 * The steps PendingAddRunnable runs once a dropped item sits on the workspace.
 */

/** An app card was dropped: the new layout is saved. */
suspend fun addAppFromDrop(launcher: DraggableLauncher) {
    launcher.uploadToServer()
}

/** A theme plugin card was dropped: the new layout is saved. */
suspend fun addPluginFromDrop(launcher: DraggableLauncher) {
    launcher.uploadToServer()
}

/**
 * A system app widget was dropped. The returned function takes the allocated widget id and
 * whether binding already succeeded: it places the widget's card on the drop cells, and saves the
 * layout once the widget is bound.
 */
fun addAppWidgetFromDrop(launcher: DraggableLauncher, widgetInfo: PendingAddAppWidgetInfo): (Int, Boolean) -> Unit =
    { appWidgetId, bound ->
        val itemInfo = AppWidgetItemInfo(
            2, widgetInfo.container, -1, widgetInfo.cellX, widgetInfo.cellY,
            widgetInfo.spanX, widgetInfo.spanY, appWidgetId, widgetInfo.appWidgetProviderInfo
        )
        val cardView = AppWidgetCardView(launcher)
        cardView.applyFromAppWidgetItem(appWidgetId, itemInfo, launcher.validGridConfig)
        launcher.workspace.placeItem(cardView, itemInfo)
        if (bound) launcher.uploadToServer()
    }
