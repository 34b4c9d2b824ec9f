/*
 * A pending widget item with its own cell and span, an optional theme plugin, and optionally the
 * WidgetCardView built for it.
 */
package com.drarotia.launcher.themes.draggable

import com.sf.base.Theme

class PendingAddWidgetInfo(
        id: Int,
        cellX: Int,
        cellY: Int,
        spanX: Int,
        spanY: Int,
        title: String,
        val userThemePlugin: Theme.UserThemePlugin?
) : PendingAddItemInfo(id, cellX, cellY, spanX, spanY, title, 1) {
    var widgetCardView: WidgetCardView? = null
}
